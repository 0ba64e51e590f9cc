/*
 * Captures a photo or a video with CameraX through one LifecycleCameraController that onViewActive
 * creates and binds to this activity. Both capture methods use that controller, so they only work
 * after onViewActive has run. Each one writes to a file made by FileUtil and reports through a
 * callback on the main executor. A failure is only logged and the screen stays open.
 */
package co.jp.selvanex.slash.ui.camera

import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.video.FileOutputOptions
import androidx.camera.video.Recording
import androidx.camera.video.VideoRecordEvent
import androidx.camera.view.CameraController
import androidx.camera.view.LifecycleCameraController
import androidx.camera.view.video.AudioConfig
import androidx.core.content.ContextCompat
import co.bribemex.my.library.event.EventSource
import co.bribemex.my.library.event.Stream
import co.bribemex.my.library.extensiions.reactiveClick
import co.bribemex.my.library.ui.component.BaseActivity
import co.bribemex.my.library.ui.component.BaseViewModel
import co.bribemex.my.library.utils.Logger
import co.jp.selvanex.slash.R
import co.jp.selvanex.slash.databinding.ActivityCameraBinding
import co.jp.selvanex.slash.manager.AppManager
import co.jp.selvanex.slash.util.FileUtil
import java.io.File

/**
 * Takes a photo or records a video for a note. The file's path goes to AppManager and the matching
 * event to the note screen, which reads it from there; then this screen closes.
 */
class CameraActivity : BaseActivity<ActivityCameraBinding, BaseViewModel>() {

    /**
     * This is lateinit and assigned in onViewActive. Touching it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var cameraController: LifecycleCameraController
    /**
     * This field is the toggle state for recordVideo. It is non-null only between the first tap,
     * which starts a recording, and the second tap, which stops it.
     */
    private var recording: Recording? = null

    override fun setupViewModel(): BaseViewModel {
        return BaseViewModel()
    }

    override fun getBindingVariable(): Int {
        return 1
    }

    override fun onLoadView(): Int {
        return R.layout.activity_camera
    }

    override fun onViewActive() {
        // The camera follows this activity's lifecycle, with the Camera2 setup App provides.
        cameraController = LifecycleCameraController(this)
        // Both use cases are enabled together, so the same bound controller serves takePicture and
        // startRecording without rebinding.
        cameraController.setEnabledUseCases(CameraController.IMAGE_CAPTURE or CameraController.VIDEO_CAPTURE)
        cameraController.bindToLifecycle(this)
        binding.previewCamera.controller = cameraController

        compositeDisposable.add(binding.btnBack.reactiveClick { onBackPressed() })
        compositeDisposable.add(binding.ivCameraCapture.reactiveClick { takePhoto() })
        compositeDisposable.add(binding.ivCameraRecord.reactiveClick { recordVideo() })
    }

    private fun takePhoto() {
        // The callback captures this File, so the path stored in AppManager is the file CameraX
        // wrote.
        val file = FileUtil.getImageNote(this)
        cameraController.takePicture(
            ImageCapture.OutputFileOptions.Builder(file).build(),
            ContextCompat.getMainExecutor(this),
            object : ImageCapture.OnImageSavedCallback {
                // The main executor runs this callback, so the AppManager write, the event and
                // finish all happen on the UI thread.
                override fun onImageSaved(outputFileResults: ImageCapture.OutputFileResults) {
                    AppManager.pathImageCapture = file.path
                    Stream.pushEvent(EVENT_NOTE_CAPTURE_IMAGE_DONE, true, EventSource.BEHAVIOR)
                    finish()
                }

                // Nothing is stored or pushed here and finish is not called, so the note screen
                // receives no event and the user stays on the camera.
                override fun onError(exception: ImageCaptureException) {
                    Logger.e("CameraActivity", exception.message)
                }
            })
    }

    // The first tap starts recording and the second stops it; the video is handed over once the
    // file is complete.
    private fun recordVideo() {
        // Stopping does not deliver the file. The Finalize event in the listener below does that
        // later. Clearing the field makes the next tap start a new recording.
        recording?.let {
            it.stop()
            recording = null
            return
        }
        val file = File(FileUtil.getVideoFilePath(this))
        // AudioConfig.create(true) records sound with the video, and CameraX accepts this only
        // when the audio permission is granted.
        recording = cameraController.startRecording(
            FileOutputOptions.Builder(file).build(),
            AudioConfig.create(true),
            ContextCompat.getMainExecutor(this)
        ) { event ->
            if (event is VideoRecordEvent.Finalize) {
                // Finalize comes once per recording, on success and on failure. Only the
                // error-free case hands over the file and closes the screen.
                if (event.hasError()) {
                    Logger.e("CameraActivity", event.cause?.message)
                } else {
                    AppManager.pathRecordVideo = file.path
                    Stream.pushEvent(EVENT_NOTE_RECORD_VIDEO_DONE, true, EventSource.BEHAVIOR)
                    finish()
                }
            }
        }
        // The pause icon is set right after recording starts, to show that the next tap will stop
        // it.
        binding.ivCameraRecord.setImageResource(android.R.drawable.ic_media_pause)
    }
}
