/*
 * Bundles callbacks for RxJava, LitePal and the picture selector in one class; kind selects the
 * behaviour of run and subscribe, while onFinish and onSelectLimitTips ignore it. run dismisses
 * the dialog held in DialogHolder for every kind except 6, which only prints. For kind 9,
 * subscribe clears image and file caches, then emits 1 and completes; for other kinds it hands the
 * emitter to ConfigService. A companion flag shared by all instances keeps cache-clearing failures
 * from reaching Crashlytics more than once per process.
 */
package app.dispatch

import android.content.Context
import android.os.Environment
import com.facebook.common.internal.Preconditions
import com.facebook.imagepipeline.core.ImagePipelineFactory
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.luck.picture.lib.config.SelectorConfig
import com.luck.picture.lib.dialog.RemindDialog
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnSelectLimitTipsListener
import com.luck.picture.lib.utils.PictureFileUtils
import live.dimo.iDimo.app.RoomApplication
import live.dimo.iDimo.app.service.ConfigService
import live.dimo.iDimo.utils.cachewlib.utils.FileUtil
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import org.litepal.crud.callback.UpdateOrDeleteCallback
import io.reactivex.functions.Action
import loading.DialogHolder

/**
 * Shared implementation of several callback interfaces; [kind] selects the behaviour of each entry point.
 */
class MultiTaskHandler(val kind: Int) : Action, OnSelectLimitTipsListener, ObservableOnSubscribe<Any?>, UpdateOrDeleteCallback {
  override fun onFinish(userId: Int) {
    ConfigService.handleDeleteResult(userId)
  }

  /**
   * Returns true only for limit types 1 and 8, after showing a reminder dialog; any other type
   * shows nothing and returns false.
   */
  override fun onSelectLimitTips(context: Context, entity: LocalMedia?, config: SelectorConfig, limitType: Int) : Boolean {
    when (limitType) {
      1 -> {
        val tips = context.getString(2131821252, PictureFileUtils.formatAccurateUnitFileSize(config.selectMaxFileSize))
        RemindDialog.buildDialog(context, tips).show()
        return true
      }
      8 -> {
        // The configured duration is divided by 1000 before formatting, so 15000 is shown as 15.
        val tips = context.getString(2131821255, config.selectMaxDurationSecond / 1000)
        RemindDialog.buildDialog(context, tips).show()
        return true
      }
      else -> {
      }
    }
    return false
  }

  override fun run() {
    // Kinds 5, 7 and any unlisted kind behave identically.
    when (kind) {
      6 -> {
        println("onComplete-->")
        return
      }
      7 -> {
        this.dismissDialog()
        return
      }
      5 -> {
        this.dismissDialog()
        return
      }
      else -> {
        this.dismissDialog()
        return
      }
    }
  }

  /**
   * Failures while dismissing are only printed, and the holder is cleared whether or not a dialog
   * existed or dismissal succeeded, so a repeated call does nothing.
   */
  private fun dismissDialog() {
    val dialog = DialogHolder.dialog
    if (dialog != null) {
      try {
        if (dialog.isShowing) {
          dialog.dismiss()
        }
      } catch (e: Exception) {
        e.printStackTrace()
      }
    }
    DialogHolder.dialog = null
  }

  override fun subscribe(emitter: ObservableEmitter<Any?>) {
    when (kind) {
      9 -> {
        val context = RoomApplication.context
        try {
          val factory = ImagePipelineFactory.getInstance()
          // A null factory throws here and is caught below, skipping all cache and directory
          // clearing that follows.
          Preconditions.checkNotNull(factory, "ImagePipelineFactory was not initialized!")
          val imagePipeline = factory!!.imagePipeline
          imagePipeline.clearMemoryCaches()
          imagePipeline.clearDiskCaches()

          // The memory and disk caches are cleared a second time.
          imagePipeline.clearMemoryCaches()
          imagePipeline.clearDiskCaches()

          FileUtil.deleteDirs(context.cacheDir.path, true)
          // The external cache directory is deleted only when storage reports the mounted state; a
          // null path is passed through to deleteDirs.
          if (Environment.getExternalStorageState() == "mounted") {
            FileUtil.deleteDirs(context.externalCacheDir?.path, true)
          }
        } catch (e: Exception) {
          e.printStackTrace()
          // only the first failure is sent to Crashlytics
          if (!clearCacheErrorReported) {
            clearCacheErrorReported = true
            FirebaseCrashlytics.getInstance().recordException(Exception("FU-clearAllCache:" + e.message))
          }
        }
        // Runs outside the try, so a failure here escapes subscribe without a Crashlytics report
        // and before anything is emitted.
        PictureFileUtils.deleteAllCacheDirFile(RoomApplication.context)
        // Emits 1 even when clearing inside the try failed.
        emitter.onNext(1)
        emitter.onComplete()
        return
      }
      else -> {
        ConfigService.emitConfig(emitter)
        return
      }
    }
  }

  companion object {
    // set once the first clear-cache failure has gone to Crashlytics
    private var clearCacheErrorReported = false
  }
}
