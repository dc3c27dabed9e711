/*
 * Every digit key and the remove key share one click listener that feeds onNumpadClicked. Digits
 * build enteredCode through addChar, and the moment it reaches codeLength, onCodeEntered acts by
 * step: it advances, records the new code, confirms, or counts a failure. An error locks the pad
 * and plays the shake, and the animation's end listener starts the queued step and unlocks the
 * keys. startStep is the one place that clears the typed digits and resizes the indicator. The
 * constructors begin at the NEW step with no current code, so initialize must be called to load a
 * code that is already set.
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
import com.quatavia.helpers.QuataViaConstants
import java.lang.ref.WeakReference

/**
 * Passcode pad for setting a new code, on the same keys as ViewPassCodeLock. When a code is set
 * already it must be entered first; then the new code is typed twice. A matching repeat reports
 * onEnter and getPasscodeToEnter returns the new code; a wrong repeat starts the new code again,
 * and running out of attempts at the current code reports onFail.
 */
class ViewSetPassCode : ConstraintLayout {

    /**
     * Property initializers, the shake animation and its listener included, run before this body,
     * so init can wire them up.
     */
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
    }

    private enum class Step {
        CURRENT,
        NEW,
        REPEAT
    }

    private val binding: ViewPassLockBinding
    /**
     * Starts at NEW; initialize switches to CURRENT when a code is already set.
     */
    private var step = Step.NEW
    /**
     * The step that starts once the error shake ends.
     */
    private var stepAfterError = Step.NEW
    private var currentPasscode: String = ""
    /**
     * Digits typed in the running step; startStep clears them.
     */
    private var enteredCode: String = ""
    /**
     * First entry of the new code, which the REPEAT step compares against.
     */
    private var newPasscode: String = ""
    private var confirmedPasscode: String = ""
    /**
     * Wrong entries of the current code still allowed; only the CURRENT step decrements it, and a
     * wrong repeat leaves it alone.
     */
    private var attemptsCount = QuataViaConstants.DEFAULT_PASSCODE_ATTEMPTS_LIMIT
    /**
     * Set during the shake and after onEnter or onFail; only the end of the shake and initialize
     * clear it.
     */
    private var numpadLocked = false
    private var weakListener: WeakReference<NumpadListener>? = null

    private val errorEnterAnimationListener: Animation.AnimationListener = object : Animation.AnimationListener {
        override fun onAnimationStart(animation: Animation) {
            binding.viewCharEnterIndicator.enterErrorMode()
        }

        // startStep runs before the unlock, so the stale digits are gone before any new tap lands.
        override fun onAnimationEnd(animation: Animation) {
            binding.viewCharEnterIndicator.enterDefaultMode()
            startStep(stepAfterError)
            numpadLocked = false
        }

        override fun onAnimationRepeat(animation: Animation) {}
    }

    private val errorEnterAnimation = AnimationUtils.loadAnimation(context, R.anim.shake)

    private val numpadListener = View.OnClickListener { view -> onNumpadClicked(view) }

    private fun init() {
        // Setting a code offers neither biometrics nor logging out.
        binding.btnBiometric.visibility = View.INVISIBLE
        binding.btnLogOut.visibility = View.GONE

        // All keys share one listener; onNumpadClicked tells them apart by comparing the view with
        // each binding button.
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

        errorEnterAnimation.setAnimationListener(errorEnterAnimationListener)
        // The indicator gets DEFAULT_PASSCODE_LENGTH slots until initialize changes the step.
        startStep(Step.NEW)
    }

    /**
     * An empty currentPin means no code is set yet, so the pad asks for the new code at once.
     */
    fun initialize(currentPin: String) {
        // Resets all progress, so a pad locked by onFail or onEnter can be used again;
        // initialize("1234") starts CURRENT with a 4-slot limit.
        currentPasscode = currentPin
        newPasscode = ""
        confirmedPasscode = ""
        attemptsCount = QuataViaConstants.DEFAULT_PASSCODE_ATTEMPTS_LIMIT
        numpadLocked = false
        startStep(if (currentPin.isEmpty()) Step.NEW else Step.CURRENT)
    }

    fun setListener(listener: NumpadListener) {
        weakListener = WeakReference(listener)
    }

    /**
     * The new code, confirmed once onEnter has been reported; empty before that.
     */
    fun getPasscodeToEnter(): String = confirmedPasscode

    private fun startStep(newStep: Step) {
        // step must be set before setLimit, because codeLength reads it.
        step = newStep
        enteredCode = ""
        binding.viewCharEnterIndicator.setLimit(codeLength())
        binding.viewCharEnterIndicator.setEnteredCharsNumber(0)
    }

    /**
     * In CURRENT the stored code's own length applies, so a 4-digit stored code needs exactly 4
     * taps whatever the default length is.
     */
    private fun codeLength(): Int =
        if (step == Step.CURRENT) currentPasscode.length else QuataViaConstants.DEFAULT_PASSCODE_LENGTH

    @Synchronized
    fun onNumpadClicked(view: View) {
        if (numpadLocked) return

        when (view) {
            binding.btnOne -> addChar('1')
            binding.btnTwo -> addChar('2')
            binding.btnThree -> addChar('3')
            binding.btnFour -> addChar('4')
            binding.btnFive -> addChar('5')
            binding.btnSix -> addChar('6')
            binding.btnSeven -> addChar('7')
            binding.btnEight -> addChar('8')
            binding.btnNine -> addChar('9')
            binding.btnZero -> addChar('0')
            binding.btnRemove -> removeLastChar()
        }
    }

    private fun addChar(c: Char) {
        // Keeps enteredCode from growing past the limit.
        if (enteredCode.length >= codeLength()) return
        enteredCode += c
        binding.viewCharEnterIndicator.setEnteredCharsNumber(enteredCode.length)
        // Reaching the limit checks the code at once; there is no confirm key.
        if (enteredCode.length == codeLength()) {
            onCodeEntered()
        }
    }

    private fun removeLastChar() {
        if (enteredCode.isNotEmpty()) {
            enteredCode = enteredCode.dropLast(1)
            binding.viewCharEnterIndicator.setEnteredCharsNumber(enteredCode.length)
        }
    }

    private fun onCodeEntered() {
        when (step) {
            Step.CURRENT -> if (enteredCode == currentPasscode) {
                startStep(Step.NEW)
            } else {
                // With a limit of 3, wrong entries leave 2 and then 1 attempt (each time a shake),
                // and the third reaches 0 and fails.
                attemptsCount--
                if (attemptsCount <= 0) {
                    // Locked without the animation, so nothing unlocks the pad until initialize.
                    numpadLocked = true
                    weakListener?.get()?.onFail()
                } else {
                    showError(Step.CURRENT)
                }
            }
            Step.NEW -> {
                newPasscode = enteredCode
                startStep(Step.REPEAT)
            }
            Step.REPEAT -> if (enteredCode == newPasscode) {
                confirmedPasscode = newPasscode
                // The lock stops further taps from changing the result after onEnter.
                numpadLocked = true
                weakListener?.get()?.onEnter()
            } else {
                // A wrong repeat drops the first entry, so the whole new code is typed again
                // twice.
                newPasscode = ""
                showError(Step.NEW)
            }
        }
    }

    private fun showError(nextStep: Step) {
        // Locked before the shake, so taps during it are ignored; the typed digits stay shown
        // until its end listener runs startStep.
        numpadLocked = true
        stepAfterError = nextStep
        binding.viewCharEnterIndicator.startAnimation(errorEnterAnimation)
    }
}
