/*
 * Tests the photo locker screen, which keeps locked pictures in a private folder under the app's
 * external files directory. An intro dialog shows on each open until it is closed once. Rows list
 * the private files, and a tap views one through the app's file provider. Removing checked photos
 * copies each into the shared Pictures collection before deleting the private file. Adding goes
 * through the picture selector: chosen pictures are copied into the private folder, and the system
 * is asked, through a media delete request and a consent intent, to delete the originals. Both
 * flows end on the result screen set to return to the locker.
 */
package com.garteza.flx.activity

import android.app.Activity
import android.app.PendingIntent
import android.content.ClipData
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.widget.CheckBox
import androidx.recyclerview.widget.RecyclerView
import com.garteza.flx.FlxApplication
import com.garteza.flx.R
import com.garteza.flx.screen
import com.garteza.flx.databinding.ActivityPhotoLockerBinding
import com.garteza.flx.dialog.PhotoLockerDialog
import com.garteza.flx.runFor
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.entity.LocalMedia
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
class PhotoLockerTest {
    private val app get() = FlxApplication.instance()
    /**
     * A getter that creates the folder on each use, so tests can write into it before the activity
     * opens.
     */
    private val privateDir get() = app.getExternalFilesDir("/Private/Picture")!!.apply { mkdirs() }

    private fun open(): Pair<PhotoLockerActivity, ActivityPhotoLockerBinding> {
        val locker = Robolectric.buildActivity(PhotoLockerActivity::class.java).setup().get()
        return locker to ActivityPhotoLockerBinding.bind(locker.screen)
    }

    private fun lockedPhotos(vararg names: String) {
        // Marks the intro dialog as seen so it doesn't cover the list. Called with no names, this
        // is all it does.
        app.preferences.edit().putBoolean("hasShowPhotoLockNotify", true).commit()
        names.forEach { File(privateDir, it).writeBytes(byteArrayOf(1, 2, 3)) }
    }

    /**
     * Runs one step first so the list has laid out its rows. findViewHolderForAdapterPosition
     * would return null otherwise.
     */
    private fun RecyclerView.row(position: Int) = run { runFor(1); findViewHolderForAdapterPosition(position)!!.itemView }

    @Test
    fun introDialogShowsUntilClosedOnce() {
        open()
        val dialog = ShadowDialog.getLatestDialog() as PhotoLockerDialog
        assertTrue(dialog.isShowing)
        open()
        // A second open shows the dialog again, since it hasn't been closed yet.
        assertEquals(2, ShadowDialog.getShownDialogs().size)
        dialog.binding.ivClose.performClick()
        assertFalse(dialog.isShowing)
        assertTrue(app.preferences.getBoolean("hasShowPhotoLockNotify", false))
        open()
        // Once it is closed, the flag keeps later opens from showing it, and the count stays 2.
        assertEquals(2, ShadowDialog.getShownDialogs().size)
    }

    @Test
    fun lockedPhotosAreListedAndTapViewsOneThroughTheFileProvider() {
        lockedPhotos("a.jpg", "b.jpg")
        val (locker, b) = open()
        assertEquals(0, ShadowDialog.getShownDialogs().size)
        // Each file in the private folder becomes one row.
        assertEquals(2, b.contentList.adapter!!.itemCount)

        b.contentList.row(0).performClick()
        val view = shadowOf(locker).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, view.action)
        assertEquals("content", view.data!!.scheme)
        assertEquals("com.garteza.flx.fileProvider", view.data!!.authority)
        assertEquals("image/jpeg", view.type)
        // The read grant lets the viewing app open the content URI without storage permission of
        // its own.
        assertTrue(view.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION != 0)
        // The provider hands out that very file
        val shown = app.contentResolver.openInputStream(view.data!!)!!.use { it.readBytes() }
        assertTrue(shown.contentEquals(byteArrayOf(1, 2, 3)))
    }

    @Test
    fun removingCheckedPhotosCopiesThemToPicturesAndDeletesThePrivateFile() {
        lockedPhotos("a.jpg")
        val (locker, b) = open()
        b.contentList.row(0).findViewById<CheckBox>(R.id.checkbox).performClick()
        assertTrue(b.btnRemove.isShown)
        b.btnRemove.performClick()

        // Robolectric's resolver records inserts instead of storing them. This must be the only
        // one, into the images collection.
        val insert = shadowOf(app.contentResolver).insertStatements.single()
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, insert.uri)
        assertEquals("Pictures/flxBox", insert.contentValues.getAsString(MediaStore.MediaColumns.RELATIVE_PATH))
        assertEquals("a.jpg", insert.contentValues.getAsString(MediaStore.MediaColumns.DISPLAY_NAME))
        // With the copy made, the private file is gone, so the photo ends up in one place only.
        assertFalse(File(privateDir, "a.jpg").exists())
        val done = shadowOf(locker).nextStartedActivity
        assertEquals(JumpActivity::class.java.name, done.component!!.className)
        assertEquals("UnLock Photo Success", done.getStringExtra("tips"))
        // The result screen gets the tip to show, and the locker as the place its OK returns to.
        assertEquals(JumpActivity.JUMP_TO_PHOTO_LOCKER, done.getIntExtra("jumpTo", 0))
        assertTrue(locker.isFinishing)
    }

    @Test
    fun aPhotoThatCantBeCopiedOutStaysLocked() {
        lockedPhotos("a.jpg")
        // The media provider gives no entry for the copy
        Robolectric.setupContentProvider(MediaProvider::class.java, "media")
        val (locker, b) = open()
        b.contentList.row(0).findViewById<CheckBox>(R.id.checkbox).performClick()
        b.btnRemove.performClick()
        // A failed copy leaves the private file in place, shows a failure toast and keeps the
        // locker open.
        assertTrue(File(privateDir, "a.jpg").exists())
        assertEquals("UnLock Photo Failed", ShadowToast.getTextOfLatestToast())
        assertFalse(locker.isFinishing)
    }

    /** The system media provider, as far as a delete request goes: it hands back the consent locker. */
    class MediaProvider : ContentProvider() {
        /**
         * Records each call with only the first item of its clip data. It answers with a
         * PendingIntent under "result", which the activity then launches for the user's consent.
         */
        override fun call(method: String, arg: String?, extras: Bundle?): Bundle {
            requests += method to extras!!.getParcelable<ClipData>("clip_data")!!.getItemAt(0).uri
            return Bundle().apply {
                putParcelable("result", PendingIntent.getActivity(context, 0, Intent("consent"), PendingIntent.FLAG_IMMUTABLE))
            }
        }
        override fun onCreate() = true
        /**
         * Every other operation does nothing: queries find nothing and insert returns null, which
         * is what makes copies out of the locker fail.
         */
        override fun query(u: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?) = null
        override fun getType(uri: Uri) = null
        override fun insert(uri: Uri, values: ContentValues?) = null
        override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0

        /**
         * A companion list, so it is shared by every provider instance the resolver creates and
         * can be read from the test without holding one.
         */
        companion object { val requests = mutableListOf<Pair<String, Uri>>() }
    }

    @Test
    fun addedPicturesAreCopiedInAndTheSystemIsAskedToDeleteTheOriginals() {
        // Only suppresses the intro dialog. The private folder starts empty.
        lockedPhotos()
        Robolectric.setupContentProvider(MediaProvider::class.java, "media")
        val original = Uri.parse("content://media/external/images/media/7")
        val sameName = Uri.parse("content://media/external/images/media/8")
        // Registered streams let the resolver open these content URIs as if they were real
        // pictures.
        shadowOf(app.contentResolver).registerInputStream(original, byteArrayOf(9, 8, 7).inputStream())
        shadowOf(app.contentResolver).registerInputStream(sameName, byteArrayOf(6, 5).inputStream())
        val (locker, b) = open()
        runFor(1) // the selector ignores taps within 600 ms of boot time, as double taps
        b.btnAdd.performClick()
        // Add opens the selector's activity. Nothing comes back from that screen here.
        assertEquals(PictureSelectorSupporterActivity::class.java.name, shadowOf(locker).nextStartedActivity.component!!.className)

        // A picture that can't be read is not locked, and not reported locked
        SelectorProviders.getInstance().selectorConfig.onResultCallListener.onResult(arrayListOf(
            LocalMedia.create().apply { path = File(app.cacheDir, "gone.jpg").path; fileName = "gone.jpg" }))
        // The path points at a cache file that was never written, so reading it fails and nothing
        // is copied in.
        assertEquals(0, privateDir.listFiles()!!.size)
        assertEquals("Lock Photo Failed", ShadowToast.getTextOfLatestToast())
        assertFalse(locker.isFinishing)
        // Waits again before the second tap so the selector does not drop it as a double tap.
        runFor(1)
        b.btnAdd.performClick()

        // The selector answers through the callback it was handed
        SelectorProviders.getInstance().selectorConfig.onResultCallListener.onResult(arrayListOf(
            LocalMedia.create().apply { path = original.toString(); fileName = "beach.jpg" },
            LocalMedia.create().apply { path = sameName.toString(); fileName = "beach.jpg" }))
        // The first picture keeps its own name.
        assertTrue(File(privateDir, "beach.jpg").readBytes().contentEquals(byteArrayOf(9, 8, 7)))
        // A second picture of the same name is kept beside the first
        assertEquals(listOf(listOf<Byte>(6, 5), listOf<Byte>(9, 8, 7)), privateDir.listFiles()!!.map { it.readBytes().toList() }.sortedBy { it.size })
        // A single pair means one delete request was made. Because only the first clip item is
        // recorded, the original is the only URI that can show.
        assertEquals(listOf(MediaStore.CREATE_DELETE_REQUEST_CALL to original), MediaProvider.requests)

        // The consent PendingIntent from the provider was launched as an intent-sender request,
        // and the locker waits for its result instead of finishing.
        val consent = shadowOf(locker).lastIntentSenderRequest
        assertNotNull(consent)
        assertFalse(locker.isFinishing)
        // Answers that request as approved through the activity result registry, by its request
        // code, which lets the flow go on to the result screen.
        locker.activityResultRegistry.dispatchResult(consent.requestCode, Activity.RESULT_OK, null)
        val done = shadowOf(locker).nextStartedActivity
        assertEquals(JumpActivity::class.java.name, done.component!!.className)
        assertEquals("Lock Photo Success", done.getStringExtra("tips"))
        assertEquals(JumpActivity.JUMP_TO_PHOTO_LOCKER, done.getIntExtra("jumpTo", 0))
    }
}
