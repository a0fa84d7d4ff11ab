/*
 * Fetches one category's items through the view model's repository, movies for mode 0 and series
 * otherwise, resolving each item's URLs against baseUrl and titling the result with the category
 * name.
 */
package unnamed

import com.seldadex.fiujobo.data.model.Category

class CategoryLoader(
    val repo: PlayerViewModel,
    val category: Category,
    val baseUrl: String,
    val mode: Int
) {
    suspend fun load(): CategoryItems? {
        return try {
            when (mode) {
                0 -> {
                    val movies = repo.repository.getVodStreams(category.id)
                    CategoryItems(
                        title = category.name,
                        items = movies.map { it.withResolvedUrls(baseUrl) }
                    )
                }

                else -> {
                    val series = repo.repository.getSeries(category.id)
                    CategoryItems(
                        title = category.name,
                        items = series.map { it.withResolvedUrls(baseUrl) }
                    )
                }
            }
        } catch (_: Exception) {
            // A failure in the fetch or in resolving URLs yields null, while an empty category
            // still yields a result with no items.
            null
        }
    }
}
