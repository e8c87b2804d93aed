/*
 * Keeps a private photo gallery: locking copies pictures chosen in a picker into the app's own
 * external "Private/Picture" folder and then deletes the originals, while unlocking copies checked
 * private files back to a public Pictures/flxBox location and deletes the private copies.
 * scanPrivatePhotoList turns that folder into photoList, which feeds the two-column grid, and the
 * checked flags on its items decide whether the remove button shows. Both flows end by starting
 * JumpActivity with a tip and finishing this screen. On Android R and above, deleting the
 * originals needs the user's consent through a system dialog, and deleteResultLauncher receives
 * the answer.
 */
package com.garteza.flx.activity

import android.app.Activity
import android.content.ContentValues
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.webkit.MimeTypeMap
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.luck.picture.lib.basic.PictureContentResolver
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.luck.picture.lib.style.PictureSelectorStyle
import com.luck.picture.lib.style.PictureWindowAnimationStyle
import com.garteza.flx.FlxApplication
import com.garteza.flx.R
import com.garteza.flx.databinding.ActivityPhotoLockerBinding
import com.garteza.flx.dialog.PhotoLockerDialog
import com.garteza.flx.list.PhotoLockerAdapter
import com.garteza.flx.list.PhotoLockerItem
import com.garteza.flx.utility.PictureSelectorEngine
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException

class PhotoLockerActivity : BaseActivity() {

    private val binding by lazy {
        ActivityPhotoLockerBinding.inflate(layoutInflater)
    }
    /**
     * Registered in a property initializer so it exists before the activity starts, as the
     * Activity Result API requires. RESULT_OK means the user allowed the originals to be deleted,
     * so the lock is finished; any other result shows a toast and leaves the screen open, though
     * the private copies were already made.
     */
    var deleteResultLauncher: ActivityResultLauncher<IntentSenderRequest> = registerForActivityResult(
        ActivityResultContracts.StartIntentSenderForResult()
    ) { result: ActivityResult ->
        if (result.resultCode == Activity.RESULT_OK) {
            lockSuccessCallback()
        } else {
            showToast("Your Must Allow Photo Manager Access")
        }
    }

    /**
     * Filled only by scanPrivatePhotoList and handed to the adapter; the checked-change callback
     * and the remove button read the checked flag from these items.
     */
    private val photoList = mutableListOf<PhotoLockerItem>()
    private val adapter by lazy { PhotoLockerAdapter() }
    /**
     * Application preferences, used here only for the one-time notice flag.
     */
    private val share by lazy {
        FlxApplication.instance().preferences
    }

    override fun getContentView(): View {
        return binding.root
    }

    override fun initData() {
        binding.contentList.adapter = adapter
        binding.contentList.layoutManager = GridLayoutManager(this, 2)
        // The remove button shows while at least one item is checked; for example, 0 checked hides
        // it and 2 checked shows it.
        adapter.setOnCheckedChange { _, _ ->
            if (photoList.count { it.checked } > 0) {
                binding.btnRemove.visibility = View.VISIBLE
            } else {
                binding.btnRemove.visibility = View.GONE
            }
        }
        adapter.setOnItemClickListener { _, _, position ->
            val data = (adapter.getItem(position) as PhotoLockerItem)
            val file = File(data.path)

            val intent = Intent(Intent.ACTION_VIEW)
            // From Android N, a file URI exposed to another app throws FileUriExposedException, so
            // a FileProvider content URI is used with grant flags; the authority must match
            // packageName + ".fileProvider". The MIME type is guessed from the extension and may
            // be null.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                val uri = FileProvider.getUriForFile(this, packageName + ".fileProvider", file)
                // grant read and write access to the content uri
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
                intent.setDataAndType(uri, getFileMimeType(data.path))
            } else {
                intent.setDataAndType(Uri.fromFile(file), getFileMimeType(data.path))
            }

            startActivity(intent)
        }
        scanPrivatePhotoList()

    }

    override fun initView() {
        // The notice keeps showing on each visit until its close listener runs, because that
        // listener is the only place the flag is written.
        if (!share.getBoolean("hasShowPhotoLockNotify", false)) {
            val dialog = PhotoLockerDialog(this)
            dialog.setOnCloseListener {
                val shareEdit = share.edit()
                shareEdit.putBoolean("hasShowPhotoLockNotify", true)
                shareEdit.apply()
            }
            dialog.show()
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish()
        }
        // Back finishes the activity, and false is returned for every key code.
        return false
    }

    override fun initListener() {
        binding.ivBack.setOnClickListener {
            finish()
        }

        binding.btnRemove.setOnClickListener {
            // Each checked file is copied out before its private copy is deleted; a file that
            // could not be copied stays locked.
            val hasCheckPhotoList = photoList.filter { it.checked }
            // Counts files both copied out and removed from the private folder.
            var unlocked = 0
            hasCheckPhotoList.forEach {
                if (copyToPublicPicture(it.path)) {
                    File(it.path).delete()
                    unlocked++
                }
            }
            // Failure is reported only when nothing was unlocked; with 3 checked and 1 copied,
            // unlocked is 1, the success path runs, and the other 2 stay locked.
            if (unlocked == 0) {
                showToast("UnLock Photo Failed")
                return@setOnClickListener
            }

            val intent = Intent(this, JumpActivity::class.java)
            intent.putExtra("tips", "UnLock Photo Success")
            intent.putExtra("jumpTo", JumpActivity.JUMP_TO_PHOTO_LOCKER)
            navigation(intent)
            finish()
        }

        //add
        binding.btnAdd.setOnClickListener {
            // The spinner is hidden again in onResult or onCancel.
            binding.loading.visibility = View.VISIBLE

            val selectorStyle = PictureSelectorStyle()
            val animationStyle = PictureWindowAnimationStyle()
            animationStyle.activityEnterAnimation = R.anim.ps_anim_up_in
            animationStyle.activityExitAnimation = R.anim.ps_anim_down_out
            selectorStyle.windowAnimationStyle = animationStyle

            // Images only, no camera tile, at most 9 picks per round.
            PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage())
                .isDisplayCamera(false)
                .setMaxSelectNum(9)
                .setSelectorUIStyle(selectorStyle)
                .setImageEngine(PictureSelectorEngine.createGlideEngine())
                .forResult(object : OnResultCallbackListener<LocalMedia> {
                    override fun onResult(result: java.util.ArrayList<LocalMedia>?) {
                        binding.loading.visibility = View.GONE
                        // A null result just ends, with the spinner already hidden and nothing
                        // changed.
                        if (result == null) return

                        val deleteList = mutableListOf<Uri>()

                        result.forEach {
                            try {

                                // copyToPrivate throws on failure, so the next lines run only
                                // after a successful copy; a failed item is neither added to
                                // deleteList nor deleted.
                                copyToPrivate(it)

                                val uri = Uri.parse(it.path)

                                deleteList.add(uri)
                            } catch (e: Exception) {
                                Log.d("PhotoBoxDebug", e.toString())
                            }
                        }
                        if (deleteList.isNotEmpty()) {

                            // On R and above, one system request covers every URI, and
                            // lockSuccessCallback then runs from deleteResultLauncher only after
                            // the user agrees. Older versions delete directly.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                                val pi = MediaStore.createDeleteRequest(
                                    contentResolver,
                                    deleteList
                                )
                                val request = IntentSenderRequest.Builder(pi.intentSender)
                                    .setFillInIntent(null)
                                    .setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION, 0)
                                    .build()

                                deleteResultLauncher.launch(request)
                            } else {
                                deleteList.forEach {
                                    try {
                                        contentResolver.delete(it, null, null)
                                    } catch (e: Exception) {
                                        // If the resolver refuses the URI, the file at the URI's
                                        // path is deleted instead.
                                        File(it.path!!).delete()
                                    }
                                    // 通知图库更新
                                    val intent =
                                        Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
                                    // A scan broadcast for that path lets the gallery drop the
                                    // removed entry.
                                    intent.data = Uri.fromFile(File(it.path!!))
                                    sendBroadcast(intent)
                                }
                                // On older versions, success is reported right after the delete
                                // loop.
                                lockSuccessCallback()
                            }
                        } else {
                            // Every copy failed: nothing was locked, so the screen stays open.
                            showToast("Lock Photo Failed")
                        }
                    }

                    override fun onCancel() {
                        binding.loading.visibility = View.GONE
                    }

                })
        }
    }

    /**
     * Gives JumpActivity the success tip and JUMP_TO_PHOTO_LOCKER as its target, then finishes
     * this instance.
     */
    private fun lockSuccessCallback() {
        val intent = Intent(this, JumpActivity::class.java)
        intent.putExtra("tips", "Lock Photo Success")
        intent.putExtra("jumpTo", JumpActivity.JUMP_TO_PHOTO_LOCKER)
        navigation(intent)

        finish()
    }

    @Throws(IOException::class)
    private fun copyToPrivate(media: LocalMedia): Boolean {
        // The same app-specific folder that scanPrivatePhotoList reads; getExternalFilesDir can
        // return null when external storage is unavailable.
        val privateDir = this@PhotoLockerActivity.getExternalFilesDir("/Private/Picture")
        if (privateDir != null && !privateDir.exists()) {
            privateDir.mkdirs()
        }

        val inStream = if (PictureMimeType.isContent(media.path)) {
            PictureContentResolver.openInputStream(this, Uri.parse(media.path))
        } else {
            FileInputStream(media.path)
        }

        // The target name comes from media.fileName; a name already taken by a private file gets a
        // number in front, e.g. "1_beach.jpg", so no locked photo is overwritten.
        var target = File(privateDir, media.fileName)
        var copies = 0
        while (target.exists()) {
            target = File(privateDir, "${++copies}_${media.fileName}")
        }

        // Both streams are closed by use even when copyTo throws, and the exception reaches the
        // caller.
        inStream.use {
            FileOutputStream(target).use { inStream.copyTo(it) }
        }
        // Every normal return is true; failures show up only as thrown exceptions.
        return true
    }

    private fun scanPrivatePhotoList() {
        // The list is rebuilt from scratch, so repeated calls don't duplicate items.
        photoList.clear()
        binding.loading.visibility = View.VISIBLE

        val privateDir =
            FlxApplication.instance().getExternalFilesDir("/Private/Picture")
        if (privateDir != null && privateDir.exists()) {
            // Every file in the folder becomes an item with its name and absolute path; a null
            // listFiles() leaves the list empty.
            privateDir.listFiles()?.forEach {
                photoList.add(PhotoLockerItem(it.name, it.absolutePath))
            }
        }

        adapter.setNewData(photoList)

        binding.loading.visibility = View.GONE
        Log.d("myDebug", photoList.size.toString())
    }

    /**
     * Returns false, with nothing copied, when the picture's entry or its output stream can't be
     * had.
     */
    private fun copyToPublicPicture(filePath: String): Boolean {
        val srcFile = File(filePath)
        val picturePublicDir = getPicturePublicDir()
        // On Q and above, the picture is inserted into MediaStore Images under RELATIVE_PATH
        // "Pictures/flxBox", keeping the private file's name, so "1_beach.jpg" keeps its numeric
        // prefix.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {

            val values = ContentValues()
            values.put(MediaStore.MediaColumns.DISPLAY_NAME, srcFile.name)
            values.put(
                MediaStore.MediaColumns.MIME_TYPE,
                getFileMimeType(filePath)
            )
            values.put(MediaStore.MediaColumns.RELATIVE_PATH, picturePublicDir)
            values.put(MediaStore.MediaColumns.RELATIVE_PATH, picturePublicDir)
            Log.d("savePath", picturePublicDir + srcFile.name)
            // A null insert result means no entry was made, so false is returned before any stream
            // is opened.
            val imageUri = contentResolver.insert(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                values
            ) ?: return false
            val inStream = FileInputStream(srcFile)
            val outStream = contentResolver.openOutputStream(imageUri)

            inStream.use {
                // A null output stream makes the method return false, and the input stream is
                // still closed by use.
                outStream?.use { inStream.copyTo(it) } ?: return false
            }

        } else {
            // Before Q, the absolute public path is used; mkdir creates only the last folder, so
            // the Pictures folder above it must already exist.
            val folder = File(picturePublicDir)
            if (!folder.exists()) {
                folder.mkdir()
            }
            val inStream = FileInputStream(srcFile)
            // The output stream is opened through the resolver on a file URI for the same target
            // path.
            val outStream = contentResolver.openOutputStream(Uri.fromFile(File("$picturePublicDir/${srcFile.name}")))

            val path = Uri.fromFile(File("$picturePublicDir/${srcFile.name}"))
            Log.d("savePath", path.toString())
            //图片写入
            inStream.use {
                outStream?.use { inStream.copyTo(it) } ?: return false
            }

            // 通知图库更新
            val intent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
            val uri = Uri.fromFile(File("$picturePublicDir/${srcFile.name}"))
            intent.data = uri
            sendBroadcast(intent)
        }
        return true
    }

    companion object {

        fun getFileMimeType(url: String): String? {
            // Takes the extension from the path; for example, "/x/beach.jpg" gives "jpg", which
            // maps to "image/jpeg". An unknown extension gives null.
            val extension = MimeTypeMap.getFileExtensionFromUrl(url)
            return MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)

        }

        fun getPicturePublicDir(): String {
            // Q and above need a path relative to the volume, "Pictures/flxBox", for MediaStore's
            // RELATIVE_PATH. Earlier versions get an absolute path under the external storage root
            // for direct file writes.
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                Environment.DIRECTORY_PICTURES + "/flxBox"
            } else {
                Environment.getExternalStorageDirectory().absolutePath +
                        "/" + Environment.DIRECTORY_PICTURES + "/flxBox"
            }
        }

    }
}
