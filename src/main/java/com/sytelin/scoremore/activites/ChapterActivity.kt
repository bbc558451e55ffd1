/*
 * Shows one chapter, taken from the "Chapter" extra, by fetching its details from the web service
 * and then showing the thumbnail and the homework and exam buttons. The fetch fills the chapter
 * and exam fields, and the click handlers read them, so until that response arrives the download
 * and thumbnail handlers do nothing. Tapping the thumbnail first reports the video open to the
 * server and starts the video screen only on a 200 status. Downloads go through DownloadManager
 * and are tracked on a background thread. Uploads start with the file picker, whose result comes
 * back through onActivityResult and triggers a multipart upload.
 */
package com.sytelin.scoremore.activites

import abhishekti7.unicorn.filepicker.UnicornFilePicker
import android.app.DownloadManager
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.util.Log
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.sytelin.scoremore.R
import com.sytelin.scoremore.apimodels.ChapterInfo
import com.sytelin.scoremore.apimodels.ChapterInfoResponse
import com.sytelin.scoremore.apimodels.ChapterListItem
import com.sytelin.scoremore.apimodels.ExamItem
import com.sytelin.scoremore.apimodels.VideoExamSubmitResponse
import com.sytelin.scoremore.apimodels.VideoOpenResponse
import com.sytelin.scoremore.databinding.ActivityChapterBinding
import com.sytelin.scoremore.utils.Utils
import com.sytelin.scoremore.utils.WebServiceHelper
import com.sytelin.scoremore.utils.gone
import com.sytelin.scoremore.utils.snack
import com.sytelin.scoremore.utils.visible
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.io.File

class ChapterActivity : AppCompatActivity() {
    private lateinit var binding: ActivityChapterBinding
    /**
     * The file chosen in the picker; onActivityResult sets it and submitHomework reads it.
     */
    var fileToUplaod: File? = null
    /**
     * The list entry passed in by the caller; its id starts the fetch, and its name becomes the
     * homework file name and the download title.
     */
    var chapterListItem: ChapterListItem? = null
    /**
     * Stays null until getChapter gets a 200 status, so the download and thumbnail clicks are
     * no-ops before that.
     */
    var chapter: ChapterInfo? = null
    /**
     * The exam items from the same chapter response, forwarded to VideoExamActivity.
     */
    var exam: ArrayList<ExamItem?>? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityChapterBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        if (intent.extras != null) {
            chapterListItem = intent.extras!!.getParcelable("Chapter")
        }

        // The fetch starts only when both the item and its id are non-null; otherwise no data is
        // ever loaded.
        chapterListItem?.id?.let { getChapter(it) }

        binding.btnDownloadHomeWork.setOnClickListener {
            chapter?.let {
                downloadHomeWork(it)
            }
        }

        binding.btnUploadHomeWork.setOnClickListener {
            // Opens the picker for one non-hidden pdf, png, jpg or jpeg file; request code 9999
            // must match the check in onActivityResult.
            UnicornFilePicker.from(this).addConfigBuilder()
                .selectMultipleFiles(false)
                .showOnlyDirectory(false)
                .showHiddenFiles(false)
                .setFilters(arrayOf("pdf", "png", "jpg", "jpeg"))
                .addItemDivider(true)
                .theme(R.style.UnicornFilePicker_Dracula)
                .build()
                .forResult(9999)
        }
        binding.ivThumb.setOnClickListener {
            chapter?.id?.let {
                videoOpen(
                    it
                )
            }
        }
        // Both extras can be null if this is pressed before getChapter has filled exam and
        // chapter.
        binding.btnExam.setOnClickListener {
            val intent = Intent(this, VideoExamActivity::class.java)
            intent.putParcelableArrayListExtra("VideoExam", exam)
            intent.putExtra("ChapterId", chapter?.id)
            startActivity(intent)
        }
    }

    /**
     * Uploads fileToUplaod with the user and chapter ids, and expects chapter to be loaded with a
     * non-null id by the time it runs.
     */
    private fun submitHomework() {
        Utils.startProgressDialog(this)
        // Falls back to user id "0" when no stored user data exists; getChapter and videoOpen use
        // the same fallback.
        val userId =
            Utils.getUserData()?.userid ?: "0"
        if (fileToUplaod != null) {
            // The form has four parts: hardwareid, userid, chapterid and the file. The file part
            // uses the absolute path as its file name and is sent as application/octet-stream.
            val requestBody: RequestBody = MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("hardwareid", Utils.getAndroidId())
                .addFormDataPart("userid", userId)
                .addFormDataPart("chapterid", chapter?.id!!)
                .addFormDataPart(
                    "file",
                    fileToUplaod!!.absolutePath,
                    RequestBody.create("application/octet-stream".toMediaTypeOrNull(), fileToUplaod!!)
                )
                .build()
            // Retrofit runs the call off the main thread and delivers both callbacks on the main
            // thread, so they can touch the views.
            WebServiceHelper.getInstance().uploadHomework(requestBody)
                .enqueue(object : Callback<VideoExamSubmitResponse?> {
                    override fun onResponse(
                        call: Call<VideoExamSubmitResponse?>,
                        response: Response<VideoExamSubmitResponse?>
                    ) {
                        Utils.stopProgressDialog()
                        if (response.isSuccessful) {
                            // Success is shown only when the body's own status is 200; any other
                            // status in a successful HTTP reply shows nothing.
                            if (response.body()?.data?.status == 200) {
                                binding.btnExam.snack("Homework uploaded successfully")
                            }
                        } else {
                            response.body()?.data?.result?.let { binding.btnExam.snack(it[0].toString()) }
                        }
                    }

                    // Network or conversion errors land here: the dialog is closed and a generic
                    // message is shown.
                    override fun onFailure(call: Call<VideoExamSubmitResponse?>, t: Throwable) {
                        t.stackTrace
                        Utils.stopProgressDialog()
                        binding.btnExam.snack("Something went wrong!")
                    }
                })
        }
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // Handles only the picker's request code 9999, and only when the user confirmed a choice.
        if (requestCode == 9999 && resultCode == RESULT_OK) {
            val filePath = data!!.getStringArrayListExtra("filePaths")!!
            // The picker returns a list even with single selection; each path replaces
            // fileToUplaod and starts its own upload.
            for (i in filePath) {
                fileToUplaod = File(i)
                val filename: String =
                    fileToUplaod!!.getPath() + "-" + fileToUplaod!!.getName()
                Log.e("FilePath", filename)
                submitHomework()
            }
        }
    }

    /**
     * Does nothing when the chapter's homework URL is null or empty.
     */
    fun downloadHomeWork(chapter: ChapterInfo) {
        if (chapter.homework != null && chapter.homework!!.isNotEmpty()) {
            val dm = applicationContext.getSystemService(DOWNLOAD_SERVICE) as DownloadManager
            val uri = Uri.parse(chapter.homework)
            // The chapter folder under the public Downloads folder, "Download/ScoreMore/Chapter".
            val storageDirectory = File(
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                "/ScoreMore/Chapter"
            )
            // With a name such as "Algebra" this gives "Algebra.pdf"; a null name gives
            // "null.pdf", because toString on null returns "null".
            val fileName: String =
                chapterListItem?.name.toString() + ".pdf"
            // Empties the chapter folder first, so it holds only the homework being downloaded
            // now.
            if (storageDirectory.exists()) {
                for (file in storageDirectory.listFiles()) {
                    file.delete()
                }
            }
            storageDirectory.mkdirs()
            val homeworkFile = File(
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).absolutePath + "/ScoreMore/Chapter",
                fileName
            )
            if (homeworkFile.exists()) {
                homeworkFile.delete() // remove a previous copy
            }
            // Allows Wi-Fi or mobile data but not roaming, and shows a notification when done. The
            // destination, Download/ScoreMore/Chapter/<fileName>, is the same path as
            // homeworkFile.
            val request = DownloadManager.Request(uri)
                .setAllowedNetworkTypes(
                    DownloadManager.Request.NETWORK_WIFI or DownloadManager.Request.NETWORK_MOBILE
                )
                .setAllowedOverRoaming(false)
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                .setTitle("Homework-" + chapterListItem?.name)
                .setDescription("Downloading")
                .setDestinationInExternalPublicDir(
                    Environment.DIRECTORY_DOWNLOADS,
                    "ScoreMore/Chapter/" + fileName
                )
            // The returned id is the only link to this download; the query filters on it so
            // polling sees just this row.
            val downloadId = dm.enqueue(request)
            val query = DownloadManager.Query().setFilterById(downloadId)
            // A one-element array serves as a mutable flag the thread can change: 1 keeps polling,
            // and 0 stops it.
            val status = intArrayOf(1)
            // Polls the download state until it has finished
            val pollingThread: Thread = object : Thread() {
                // Queries again right away on each pass, with no delay, until the status is
                // successful or failed or the row is gone.
                override fun run() {
                    while (status[0] != 0) {
                        val cursor = dm.query(query)
                        // No row once the download is cancelled or removed: polling ends.
                        if (!cursor.moveToFirst()) {
                            cursor.close()
                            break
                        }
                        // Reads the status column of the single row that matches the download id.
                        val downloadStatus = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS))
                        if (downloadStatus == DownloadManager.STATUS_SUCCESSFUL ||
                            downloadStatus == DownloadManager.STATUS_FAILED
                        ) {
                            status[0] = 0
                        }
                        val message = statusMessage(fileName, storageDirectory, downloadStatus)
                        cursor.close()
                    }
                }
            }
            pollingThread.start()
        }
    }

    /**
     * Turns a DownloadManager status into user text. For example, STATUS_SUCCESSFUL with the
     * folder ".../Download/ScoreMore/Chapter" and "Algebra.pdf" gives "homework downloaded
     * successfully in .../Download/ScoreMore/Chapter/Algebra.pdf". Any code not listed gives
     * "There's nothing to download".
     */
    private fun statusMessage(fileName: String, storageDirectory: File?, status: Int): String {
        var msg = ""
        when (status) {
            DownloadManager.STATUS_FAILED -> msg = "Download has been failed, please try again"
            DownloadManager.STATUS_PAUSED -> msg = "Paused"
            DownloadManager.STATUS_PENDING -> msg = "Pending"
            DownloadManager.STATUS_RUNNING -> msg = "Downloading..."
            DownloadManager.STATUS_SUCCESSFUL -> msg =
                "homework downloaded successfully in " + storageDirectory + File.separator + fileName
            else -> msg = "There's nothing to download"
        }
        return msg
    }

    /**
     * Fetches the chapter by user id, device id and chapter id, then fills chapter and exam and
     * sets which views are shown.
     */
    private fun getChapter(chapterId: String) {
        Utils.startProgressDialog(this)
        val userId =
            Utils.getUserData()?.userid ?: "0"
        WebServiceHelper.getInstance().chapterInfo(userId, Utils.getAndroidId(), chapterId)
            .enqueue(object : Callback<ChapterInfoResponse> {
                override fun onResponse(
                    call: Call<ChapterInfoResponse>,
                    response: Response<ChapterInfoResponse>
                ) {
                    Utils.stopProgressDialog()
                    if (response.isSuccessful) {
                        if (response.body()?.data?.status == 200) {
                            // Only the first element of the response list is used, for both the
                            // chapter info and the exam list.
                            chapter = response.body()?.data?.response?.get(0)?.chapterInfo
                            exam = response.body()?.data?.response?.get(0)?.exam
                            // Loads the thumbnail with a loading placeholder and caches both the
                            // source and the resized image on disk.
                            Glide.with(this@ChapterActivity).load(chapter?.thumb).fitCenter()
                                .placeholder(R.drawable.ic_loding)
                                .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL))
                                .into(binding.ivThumb)
                            binding.btnDownloadHomeWork.visible()
                            binding.btnExam.visible()
                            binding.btnUploadHomeWork.visible()
                            binding.ivThumb.visible()

                            // An empty homework string hides both homework buttons, while a null
                            // homework leaves them visible.
                            if (chapter?.homework != null && chapter?.homework!!.isEmpty()) {
                                binding.btnUploadHomeWork.gone()
                                binding.btnDownloadHomeWork.gone()
                            }
                        } else {
                            // A non-200 status hides every chapter view and shows the server's
                            // result text if there is one.
                            binding.btnDownloadHomeWork.gone()
                            binding.btnExam.gone()
                            binding.btnUploadHomeWork.gone()
                            binding.ivThumb.gone()
                            response.body()?.data?.result?.let { binding.btnDownloadHomeWork.snack(it) }
                        }

                    } else {
                        // An HTTP error keeps the current views and shows a generic message.
                        binding.btnDownloadHomeWork.snack("Something went wrong!")
                    }
                }

                // The dialog is closed here as well, so a failed request does not leave the
                // spinner up.
                override fun onFailure(call: Call<ChapterInfoResponse>, t: Throwable) {
                    t.stackTrace
                    binding.btnDownloadHomeWork.snack("Something went wrong!")
                    Utils.stopProgressDialog()
                }

            })

    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's up arrow behaves like the back button.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Tells the server a video is being opened; only on a 200 status does it start VimeoActivity,
     * passing the chapter's videolink under "VideoLink".
     */
    private fun videoOpen(chapterId: String) {
        Utils.startProgressDialog(this)
        val userId =
            Utils.getUserData()?.userid ?: "0"
        WebServiceHelper.getInstance().videoOpen(userId, Utils.getAndroidId(), chapterId)
            .enqueue(object : Callback<VideoOpenResponse?> {
                override fun onResponse(
                    call: Call<VideoOpenResponse?>,
                    response: Response<VideoOpenResponse?>
                ) {
                    Utils.stopProgressDialog()
                    if (response.isSuccessful) {
                        if (response.body()?.data?.status == 200) {
                            val intent = Intent(this@ChapterActivity, VimeoActivity::class.java)
                            intent.putExtra("VideoLink", chapter?.videolink)
                            startActivity(intent)
                        } else {
                            // A non-200 status shows the server's result text under the thumbnail
                            // instead of opening the video.
                            response.body()?.data?.result?.let { binding.ivThumb.snack(it) }
                        }

                    } else {
                        binding.ivThumb.snack("Something went wrong!")
                    }
                }

                // On a network failure the video screen is not opened.
                override fun onFailure(call: Call<VideoOpenResponse?>, t: Throwable) {
                    t.stackTrace
                    binding.ivThumb.snack("Something went wrong!")
                    Utils.stopProgressDialog()
                }

            })

    }
}
