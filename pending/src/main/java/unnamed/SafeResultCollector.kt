package unnamed

public suspend fun ResponseSource.collectResult(): Pair<ResultValue, Boolean> {
    val result: ResultValue =
    try {
        // Any throwable becomes an ErrorResult; the flag is always true.
        fetch(true)
    } catch (t: Throwable) {
        val code = errorHandler().handle()
        ErrorResult(t, code)
    }
    return Pair(result, true)
}
