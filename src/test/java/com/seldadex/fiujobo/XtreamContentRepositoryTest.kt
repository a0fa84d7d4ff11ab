/*
 * Tests XtreamContentRepository against a StubServer that each test starts and stops. Each test
 * writes a server URL and credentials into the preference store, then builds the repository with a
 * loopback base URL and the shared CatalogueCache. This relies on the repository reading the
 * stored server. The cache is reset after each test, because its single instance outlives the
 * test.
 */
package com.seldadex.fiujobo

import com.seldadex.fiujobo.MainActivity
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubs.server.StubServer
import unnamed.CatalogueCache
import unnamed.RetrofitFactory
import unnamed.SettingsStore
import unnamed.XtreamContentRepository
import unnamed.dataStore

@RunWith(RobolectricTestRunner::class)
class XtreamContentRepositoryTest {
    private val server = StubServer.start(0)

    @After
    fun tearDown() {
        server.stop()
        CatalogueCache.resetAll()
    }

    private fun repository(username: String, password: String): XtreamContentRepository = runBlocking {
        val activity = Robolectric.buildActivity(MainActivity::class.java).get()
        activity.dataStore.edit {
            it[SettingsStore.DNS_KEY] = server.baseUrl()
            it[SettingsStore.USERNAME_KEY] = username
            it[SettingsStore.PASSWORD_KEY] = password
        }
        // as MainActivity builds it: on loopback, until the stored server is read
        XtreamContentRepository(RetrofitFactory.createXtreamService("http://127.0.0.1/"), SettingsStore(activity), CatalogueCache.INSTANCE)
    }

    @Test
    fun loadsLiveCategoriesThenTheStreamsOfOneCategory() = runBlocking {
        val repository = repository("demo", "demo123")
        // The expected names are read from the server's own data, in the order the server holds
        // them.
        val expected = server.data().getAsJsonArray("live_categories").map { it.asJsonObject["category_name"].asString }
        val categories = repository.getLiveCategories()
        assertEquals(expected, categories.map { it.name })

        // Takes the second category returned.
        val category = categories[1]
        val streams = repository.getLiveStreams(category.id)
        assertTrue(streams.isNotEmpty())
        assertTrue(streams.all { it.categoryId == category.id && it.streamId != null })
        // Called with no category, getLiveStreams returns more streams than a single category
        // holds.
        assertTrue(repository.getLiveStreams().size > streams.size)
    }

    @Test
    fun refusedCredentialsGiveEmptyListsThatAreNotCached() = runBlocking {
        val repository = repository("demo", "wrong")
        assertEquals(emptyList<Any>(), repository.getLiveCategories())
        assertEquals(emptyList<Any>(), repository.getLiveStreams("1"))
        // A refused login must leave the shared cache empty, so that a later call asks the server
        // again.
        assertTrue(CatalogueCache.INSTANCE.liveCategories.value.isEmpty())
    }
}
