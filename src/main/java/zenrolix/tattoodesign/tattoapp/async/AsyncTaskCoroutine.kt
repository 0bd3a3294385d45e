package zenrolix.tattoodesign.tattoapp.async

import android.annotation.SuppressLint

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

/**
 * Mirrors AsyncTask: onPreExecute and onPostExecute run on the main thread, doInBackground on the
 * IO pool.
 */
abstract class AsyncTaskCoroutine<I, O> {
    var result: O? = null

    @SuppressLint("StaticFieldLeak")
    fun execute(vararg input: I) {
        val uiScope = CoroutineScope(Dispatchers.Main)
        uiScope.launch {
            onPreExecute()
            callAsync(input)
        }
    }
    private suspend fun callAsync(input: Array<out I>) {
        val backgroundScope = CoroutineScope(Dispatchers.IO)
        // await suspends until result is stored, so onPostExecute receives the finished value.
        backgroundScope.async {
            result = doInBackground(*input)
        }.await()

        val uiScope = CoroutineScope(Dispatchers.Main)
        uiScope.launch {
            onPostExecute(result)
        }
    }
    // Runs on the UI thread before doInBackground
    open fun onPreExecute() {}
    // This runs on a background thread
    abstract fun doInBackground(vararg params: I?): O
    // This runs on the UI thread after doInBackground
    open fun onPostExecute(result: O?) {}
}
