/*
 * Drives the six-digit PIN screen by clicking its number buttons and counting the visible digit
 * placeholders. With no stored PIN, a PIN must be typed twice. Matching entries store it under
 * photo_locker_password and open the locker. With a stored PIN, each full entry is compared with
 * it. A wrong or mismatched entry clears the placeholders, shows a failure tip and starts over.
 */
package com.garteza.flx.activity

import android.view.View
import com.garteza.flx.FlxApplication
import com.garteza.flx.screen
import com.garteza.flx.databinding.ActivityPhotoLockPinBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PhotoLockPinTest {
    private val preferences get() = FlxApplication.instance().preferences

    private fun open(): Pair<PhotoLockPinActivity, ActivityPhotoLockPinBinding> {
        val pin = Robolectric.buildActivity(PhotoLockPinActivity::class.java).setup().get()
        return pin to ActivityPhotoLockPinBinding.bind(pin.screen)
    }

    private fun ActivityPhotoLockPinBinding.type(digits: String) = digits.forEach {
        // it - '0' turns a digit character into the button index, so '7' clicks num7. Only digit
        // characters may be passed.
        listOf(num0, num1, num2, num3, num4, num5, num6, num7, num8, num9)[it - '0'].performClick()
    }

    /**
     * Counts how many of the six placeholders are visible, which is how many digits have been
     * entered so far.
     */
    private fun ActivityPhotoLockPinBinding.shown() =
        listOf(inputHolder1, inputHolder2, inputHolder3, inputHolder4, inputHolder5, inputHolder6)
            .count { it.visibility == View.VISIBLE }

    @Test
    fun newPinIsSetByTypingItTwiceThenOpensTheLocker() {
        val (pin, b) = open()
        b.type("123456")
        assertEquals("Input Again To Confirm Password", b.inputTip.text.toString())
        assertEquals(0, b.shown())
        // The first entry alone stores nothing.
        assertNull(preferences.getString("photo_locker_password", null))

        b.type("123456")
        assertEquals("123456", preferences.getString("photo_locker_password", null))
        assertEquals(PhotoLockerActivity::class.java.name, shadowOf(pin).nextStartedActivity.component!!.className)
        assertTrue(pin.isFinishing)
    }

    @Test
    fun mismatchedConfirmationStartsOver() {
        val (pin, b) = open()
        b.type("123456")
        b.type("654321")
        assertEquals("Confirm Password Fail,Please Input New Password", b.inputTip.text.toString())
        assertEquals(0, b.shown())
        assertNull(preferences.getString("photo_locker_password", null))
        // The next entry is a new first entry, not a second try at the old one
        b.type("123456")
        assertEquals("Input Again To Confirm Password", b.inputTip.text.toString())
        // Nothing opens, as this was only the first of a new pair.
        assertNull(shadowOf(pin).nextStartedActivity)
    }

    @Test
    fun storedPinIsValidatedAndDeleteDropsTheLastDigit() {
        preferences.edit().putString("photo_locker_password", "124567").commit()
        val (pin, b) = open()
        b.type("111111")
        assertEquals("Validate Password Fail,Please Input Password", b.inputTip.text.toString())
        assertEquals(0, b.shown())
        assertNull(shadowOf(pin).nextStartedActivity)

        // Worked case: 123, then delete drops the 3, then 4567 makes 124567, which matches the
        // stored PIN.
        b.type("123")
        assertEquals(3, b.shown())
        b.delete.performClick()
        assertEquals(2, b.shown())
        // The third placeholder is the one hidden, so delete removes the last digit, not the
        // first.
        assertEquals(View.GONE, b.inputHolder3.visibility)
        b.type("4567")
        assertEquals(PhotoLockerActivity::class.java.name, shadowOf(pin).nextStartedActivity.component!!.className)
        assertTrue(pin.isFinishing)
    }
}
