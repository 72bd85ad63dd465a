/*
 * Stateless: every fetch makes a new S3Api and returns the raw Retrofit response, so callers check
 * success and body themselves.
 */
package repository

import app.network.S3Api
import jp.co.norladex.elnolio.domain.repository.entity.Versions
import retrofit2.Response

/**
 * The remote data versions (config/versions.json) that api.request.SuspendTask kind 10 fetches.
 * Blocks the calling thread; throws Exception("E_001") when offline.
 */
class RemoteRepository {
    fun fetch(): Response<Versions> = S3Api().getVersions()
}
