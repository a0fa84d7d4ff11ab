/**
 * Returns the category's VOD streams when useLocal is true, otherwise its series.
 */
private suspend fun CategoryFetcher(
    useLocal: Boolean,
    repository: unnamed.PlayerViewModel,
    categoryId: String
) = if (useLocal) repository.repository.getVodStreams(categoryId)
else repository.repository.getSeries(categoryId)
