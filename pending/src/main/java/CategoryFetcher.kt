/**
 * True fetches VOD streams and false fetches series, matching caseIndex 0 in CategoryLoader2.
 */
private suspend fun CategoryFetcher(
    useLocal: Boolean,
    repository: CacheRepository,
    categoryId: String
) = if (useLocal) repository.xtreamRepository.fetchVodStreams(categoryId)
else repository.xtreamRepository.fetchSeries(categoryId)
