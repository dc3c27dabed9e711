/*
 * A numeric passcode lock view. Digit buttons build up currentPassCode, and once its length
 * reaches charLimit the entry is compared with passcodeToEnter. A match calls onEnter on the
 * listener. A mismatch uses up one of attemptsCount and clears the entry, then either shakes the
 * indicator or, when no attempts remain, locks the numpad and calls onFail. The no-argument init()
 * runs from each constructor and wires the click handlers. init(passcode, biometricAllowed) must
 * be called after that, because until then charLimit is zero and no digit is accepted. The
 * listener is held weakly, so the caller must keep its own reference to it.
 */
package com.quatavia.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.constraintlayout.widget.ConstraintLayout
import com.quatavia.R
import com.quatavia.databinding.ViewPassLockBinding
import java.lang.ref.WeakReference

class ViewPassCodeLock : ConstraintLayout {

    constructor(context: Context) : super(context) {
        binding = ViewPassLockBinding.inflate(LayoutInflater.from(context), this as ViewGroup)
        init()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        binding = ViewPassLockBinding.inflate(LayoutInflater.from(context), this as ViewGroup)
        init()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        binding = ViewPassLockBinding.inflate(LayoutInflater.from(context), this as ViewGroup)
        init()
    }

    interface NumpadListener {
        fun onEnter()
        fun onFail()
        fun onUseBiometricClicked()
    }

    enum class BiometricStatus {
        NONE,
        TOUCH,
        FACE
    }

    /**
     * Assigned in each constructor body. Property initializers such as numpadListener and
     * errorEnterAnimation run before that body, so they are ready when init() uses them.
     */
    private val binding: ViewPassLockBinding
    var currentPassCode: String = ""
    var passcodeToEnter: String = ""
    var charLimit = 0
    /**
     * Set only when the attempts run out, and onNumpadClicked ignores input while it is true. The
     * end of the error animation clears it again.
     */
    private var numpadLocked = false
    /**
     * Remaining tries: both init overloads reset it to 5, and each wrong full-length entry takes
     * one away.
     */
    var attemptsCount: Int = 0
    private var weakListener: WeakReference<NumpadListener>? = null
    var biometricStatus: BiometricStatus = BiometricStatus.NONE

    private val errorEnterAnimationListener: Animation.AnimationListener = object : Animation.AnimationListener {
        override fun onAnimationStart(animation: Animation) {
            binding.viewCharEnterIndicator.enterErrorMode()
        }

        // onFailEnter already emptied currentPassCode without refreshing the indicator, so the
        // full count stays visible during the shake and is reset to zero here.
        override fun onAnimationEnd(animation: Animation) {
            binding.viewCharEnterIndicator.enterDefaultMode()
            currentPassCode = ""
            binding.viewCharEnterIndicator.setEnteredCharsNumber(currentPassCode.length)
            numpadLocked = false
        }

        override fun onAnimationRepeat(animation: Animation) {}
    }

    private val errorEnterAnimation =
        AnimationUtils.loadAnimation(context, R.anim.shake)

    private fun init() {
        currentPassCode = ""
        passcodeToEnter = ""
        // Zero, so addCharToCode rejects every digit until init(passcode, ...) sets the real
        // length.
        charLimit = "".length
        attemptsCount = 5
        biometricStatus = BiometricStatus.NONE

        initNumPadButtons()

        binding.btnBiometric.setOnClickListener {
            onBiometricClicked()
        }

        binding.btnLogOut.setOnClickListener {
            // The log-out button reports onFail, the same callback used when the attempts run out.
            weakListener?.get()?.onFail()
        }

        errorEnterAnimation.setAnimationListener(errorEnterAnimationListener)
    }

    private val numpadListener = View.OnClickListener { view -> onNumpadClicked(view) }

    @Synchronized
    fun onNumpadClicked(view: View) {
        if (numpadLocked) return

        when {
            view == binding.btnOne -> addCharToCode('1')
            view == binding.btnTwo -> addCharToCode('2')
            view == binding.btnThree -> addCharToCode('3')
            view == binding.btnFour -> addCharToCode('4')
            view == binding.btnFive -> addCharToCode('5')
            view == binding.btnSix -> addCharToCode('6')
            view == binding.btnSeven -> addCharToCode('7')
            view == binding.btnEight -> addCharToCode('8')
            view == binding.btnNine -> addCharToCode('9')
            view == binding.btnZero -> addCharToCode('0')
            view == binding.btnRemove -> removeLastChar()
        }
    }

    private fun onBiometricClicked() {
        // Ignored while the status is NONE, which it stays until init is called with
        // biometricAllowed true.
        if (biometricStatus == BiometricStatus.NONE) return

        weakListener?.get()?.onUseBiometricClicked()
    }

    fun setListener(listener: NumpadListener) {
        weakListener = WeakReference(listener)
    }

    fun init(passcode: String, biometricAllowed: Boolean) {
        passcodeToEnter = passcode
        charLimit = passcode.length
        attemptsCount = 5

        binding.viewCharEnterIndicator.setLimit(passcode.length)

        // This only ever raises the status to TOUCH; a false flag leaves any earlier status
        // unchanged.
        if (biometricAllowed) {
            biometricStatus = BiometricStatus.TOUCH
        }

        updateBiometricIcon()
    }

    private fun updateBiometricIcon() {
        when (biometricStatus) {
            BiometricStatus.NONE -> binding.imgBiometricIcon.setImageDrawable(null)
            BiometricStatus.TOUCH -> binding.imgBiometricIcon.setImageResource(R.drawable.ic_fingerprint)
            // FACE shows the same fingerprint drawable as TOUCH.
            BiometricStatus.FACE -> binding.imgBiometricIcon.setImageResource(R.drawable.ic_fingerprint)
            else -> {}
        }
    }

    @Synchronized
    private fun removeLastChar() {
        if (currentPassCode.isNotEmpty()) {
            currentPassCode = currentPassCode.substring(0, currentPassCode.length - 1)
            updateCharIndicator()
        }
    }

    @Synchronized
    private fun onFailEnter() {
        // Example: starting from 5, the fifth wrong entry brings the count to 0, which locks the
        // numpad and calls onFail; the first four wrong entries only shake the indicator.
        attemptsCount--
        val leftAttempts = attemptsCount
        currentPassCode = ""

        if (leftAttempts <= 0) {
            numpadLocked = true
            weakListener?.get()?.onFail()
        } else {
            shakeCharsIndicator()
        }
    }

    private fun onSuccessEnter() {
        weakListener?.get()?.onEnter()
    }

    private fun addCharToCode(c: Char) {
        // Digits beyond charLimit are dropped. With a 4-digit passcode, the fourth digit triggers
        // validatePasscode at once, and after a successful match any further digits are ignored.
        if (currentPassCode.length < charLimit) {
            currentPassCode += c
            updateCharIndicator()
            if (currentPassCode.length == charLimit) {
                validatePasscode()
            }
        }
    }

    private fun validatePasscode() {
        if (currentPassCode == passcodeToEnter) {
            onSuccessEnter()
        } else {
            onFailEnter()
        }
    }

    private fun updateCharIndicator() {
        binding.viewCharEnterIndicator.setEnteredCharsNumber(currentPassCode.length)
    }

    private fun initNumPadButtons() {
        binding.btnOne.setOnClickListener(numpadListener)
        binding.btnTwo.setOnClickListener(numpadListener)
        binding.btnThree.setOnClickListener(numpadListener)
        binding.btnFour.setOnClickListener(numpadListener)
        binding.btnFive.setOnClickListener(numpadListener)
        binding.btnSix.setOnClickListener(numpadListener)
        binding.btnSeven.setOnClickListener(numpadListener)
        binding.btnEight.setOnClickListener(numpadListener)
        binding.btnNine.setOnClickListener(numpadListener)
        binding.btnZero.setOnClickListener(numpadListener)
        binding.btnRemove.setOnClickListener(numpadListener)
    }

    private fun shakeCharsIndicator() {
        // Starting the animation fires errorEnterAnimationListener, which puts the indicator into
        // error mode and then returns it to default mode.
        binding.viewCharEnterIndicator.startAnimation(errorEnterAnimation)
    }
}
