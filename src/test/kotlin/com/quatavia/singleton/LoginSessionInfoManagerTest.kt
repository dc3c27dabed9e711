/*
 * Checks the sign-in session manager under Robolectric. It clears stored preferences first, so
 * each assertion starts from empty values. Sign-in details can be read back after updateData. The
 * user name and password are kept only after updateRememberMe(true), and forgotPassword then
 * clears just the password.
 */
package com.quatavia.singleton

import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LoginSessionInfoManagerTest {

    @Test
    fun signInDetailsAreStoredAndCredentialsKeptOnlyWithRememberMe() {
        val manager = LoginSessionInfoManagerImpl.getInstance(RuntimeEnvironment.getApplication())
        manager.clearPrefs()
        manager.updateData("tok", 12, 34, null, "ann", "pw")
        assertEquals(StoredLoginData(false, "", ""), manager.loginData)
        assertEquals("tok", manager.authToken())
        assertEquals(12L, manager.parentId())
        assertEquals(34L, manager.userId())
        // A null council id passed to updateData reads back as 0.
        assertEquals(0L, manager.councilId())

        // Remember-me has to be on before updateData; with it off, the same call stored empty
        // strings for both credentials.
        manager.updateRememberMe(true)
        manager.updateData("tok", 12, 34, 5, "ann", "pw")
        assertEquals(StoredLoginData(true, "ann", "pw"), manager.loginData)
        manager.forgotPassword()
        assertEquals(StoredLoginData(true, "ann", ""), manager.loginData)
    }
}
