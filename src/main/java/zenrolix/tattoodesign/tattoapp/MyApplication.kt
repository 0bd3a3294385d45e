/*
 * Application subclass holding a process-wide checkInter value that starts at 1.
 */
package zenrolix.tattoodesign.tattoapp

import android.app.Application

class MyApplication: Application() {

    companion object{
        var checkInter = 1
    }
    override fun onCreate() {
        super.onCreate()
    }


}
