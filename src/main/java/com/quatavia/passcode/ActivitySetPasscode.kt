/*
 * Lets the signed-in parent set or change the PIN. The passcode view starts from the currently
 * stored PIN, or from an empty value when none is stored. Its listener then decides the outcome:
 * on enter, the collected passcode is saved under the parent ID and RESULT_OK is returned; on
 * fail, the screen just closes with no result. The toolbar provides a title and a Back action.
 */
package com.quatavia.passcode

import android.graphics.Color
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.quatavia.R
import com.quatavia.databinding.ActivitySetPasscodeBinding
import com.quatavia.singleton.LoginSessionInfoManagerImpl
import com.quatavia.singleton.UserPinManagerImpl
import com.quatavia.views.ViewSetPassCode
import com.quatavia.views.ViewToolbarEdit

class ActivitySetPasscode : AppCompatActivity() {

    private lateinit var binding: ActivitySetPasscodeBinding

    private val toolbarListener = object : ViewToolbarEdit.Listener {
        override fun onBack() {
            finish()
        }

        // Saving goes only through passcodeListener.onEnter, never through the toolbar.
        override fun onSave() {
            // disabled
        }
    }

    private val passcodeListener = object : ViewSetPassCode.NumpadListener {
        override fun onEnter() {
            savePasscode()
        }

        override fun onFail() {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySetPasscodeBinding.inflate(layoutInflater)
        val view = binding.root
        binding.background.setBackgroundColor(Color.WHITE)
        setContentView(view)
        initPasscodeView()
        // With showSave false, Save stays inactive and only Back is handled.
        binding.editToolbar.initialize(getString(R.string.profile_main_menu_login_options), showSave = false)
        binding.editToolbar.setListener(toolbarListener)
    }

    private fun initPasscodeView() {
        val parentId = LoginSessionInfoManagerImpl.getInstance(application).parentId()
        val userPinManager = UserPinManagerImpl.getInstance(application)
        val pin = userPinManager.getPin(parentId)
        // orEmpty keeps the view usable when the parent has no PIN yet.
        binding.viewPasscodeLock.initialize(pin.orEmpty())
        binding.viewPasscodeLock.setListener(passcodeListener)
    }

    fun savePasscode() {
        // The parent ID is read again at save time, so the PIN is stored under whichever parent is
        // signed in then.
        val parentId = LoginSessionInfoManagerImpl.getInstance(application).parentId()
        UserPinManagerImpl.getInstance(application).setPin(parentId, binding.viewPasscodeLock.getPasscodeToEnter())
        // The result is set before finish so the caller receives RESULT_OK.
        setResult(RESULT_OK)
        finish()
    }
}
