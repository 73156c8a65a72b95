package app.dispatch

import android.content.Context
import android.os.Environment
import android.util.Log
import background.BackgroundInitializer
import base.Checks
import base.ValueSupplier
import changes.ChangeHandler
import com.facebook.HttpMethod
import com.facebook.LoggingBehavior
import com.facebook.internal.FeatureManager.Feature
import com.google.android.datatransport.Transformer
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.inappmessaging.internal.InAppMessageStreamManager
import com.google.firebase.inappmessaging.internal.injection.modules.TransportClientModule
import com.google.firebase.messaging.FcmBroadcastProcessor
import com.google.internal.firebase.inappmessaging.v1.CampaignProto
import com.luck.picture.lib.config.SelectorConfig
import com.luck.picture.lib.dialog.RemindDialog
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnSelectLimitTipsListener
import com.luck.picture.lib.utils.PictureFileUtils
import common.KingdomAction
import crash.CrashHandler
import crashreport.CrashReportSender
import errors.ErrorReport
import eventfilters.EventFilter
import eventfilters.EventRedactor
import eventfilters.ParamFilter
import eventfilters.RestrictionFilter
import filters.ReportFileFilter
import formatting.FileSizeFormatter
import imagecache.KeyMatcher
import imaging.PipelineFactory
import instrument.CrashShield
import instrument.InstrumentHelper
import live.dimo.iDimo.app.RoomApplication
import live.dimo.iDimo.app.service.ConfigService
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import org.litepal.crud.callback.UpdateOrDeleteCallback
import io.reactivex.functions.Action
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate
import requests.RequestFactory
import safety.SafeGuard
import sdk.ApiRequest
import sdk.ApiRequestBatch
import sdk.ApiRequestTask
import sdk.AppContextHolder
import sdk.RequestCallback
import sdk.ResultCallback
import sdk.UserSettings
import sessions.SessionTracker
import startup.StartupTask
import storage.ReportFiles
import strings.StringFormatter
import support.AppSettingsManager
import support.DigestUtil
import support.FeatureGate
import support.RequestHelper
import support.SdkLogger
import support.SdkUtils
import tasks.BackgroundTask
import tracking.AutoTracker
import watchdog.ThreadWatchTask
import watchdog.ThreadWatcher
import java.io.File
import java.util.concurrent.TimeUnit

/**
 * Shared implementation of several callback interfaces; [kind] selects the behaviour of each entry point.
 */
class MultiTaskHandler(val kind: Int) : Action, Function<Any?, Any?>, Predicate<Any?>, OnSelectLimitTipsListener, ObservableOnSubscribe<Any?>, DigestUtil, ValueSupplier<Int>, Transformer<Any?, Any?>, UpdateOrDeleteCallback, Continuation<Any?, Any?> {
  override fun get(): Int {
    when (kind) {
      21 -> {
        return 2
      }
      else -> {
        return 3
      }
    }
  }

  override fun onFinish(userId: Int) {
    ConfigService.handleDeleteResult(userId)
  }

  /**
   * Each kind turns on one component, and only when enabled is true; false changes nothing. Most
   * branches return early if SafeGuard has disabled the component and pass any throwable to
   * SafeGuard.handleThrowable instead of rethrowing.
   */
  override fun onToggle(enabled: Boolean) {
    when (kind) {
      26 -> enableCrashHandling(enabled)
      27 -> if (enabled) {
        // Stored error reports are uploaded only when reporting is on and the SDK is not
        // restricted. A missing report directory counts as having no reports.
        if (UserSettings.isReportingEnabled() && !SdkUtils.isRestricted()) {
          val dir = ReportFiles.getReportDir()
          val files: Array<File> = if (dir == null) arrayOf() else dir.listFiles(ReportFileFilter(8))
          val validReports = ArrayList<ErrorReport>()
          for (element in files) {
            val file = element
            val report = ErrorReport()
            val name = file.name
            report.fileName = name
            val json = ReportFiles.readFile(name)
            // A report is kept only if its file parses and has an error_message. The timestamp
            // defaults to 0 when the key is absent.
            if (json != null) {
              report.timestamp = json.optLong("timestamp", 0L)
              report.errorMessage = json.optString("error_message", null)
            }
            if (report.errorMessage != null && report.timestamp != null) {
              validReports.add(report)
            }
          }
          // Sorting happens before the cap, so the first 1000 reports in comparator order are the
          // ones sent.
          validReports.sortWith(KingdomAction(10))
          // Limit sorted list to 1000 elements
          val limittedReports = JSONArray()
          var i = 0
          // The cap is 1000, so 1500 valid reports send 1000. The callback still receives the full
          // validReports list.
          while (i < validReports.size && i < 1000) {
            limittedReports.put(validReports[i])
            i = i + 1
          }
          ReportFiles.sendReports("error_reports", limittedReports, ResultCallback(validReports, 2))
        }
      }
      14 -> if (enabled) {
        if (SafeGuard.isDisabled(BackgroundInitializer::class.java)) return
        try {
          SdkUtils.runInBackground(BackgroundTask(20))
        } catch (e: Throwable) {
          SafeGuard.handleThrowable(BackgroundInitializer::class.java, e)
        }
      }
      13 -> if (enabled) {
        if (SafeGuard.isDisabled(ChangeHandler::class.java)) return
        try {
          ChangeHandler.enabled = true
          ChangeHandler.start()
        } catch (e: Throwable) {
          SafeGuard.handleThrowable(ChangeHandler::class.java, e)
        }
      }
      12 -> if (enabled) {
        try {
          // Only JSONException is caught here; other failures from building or executing the
          // request propagate.
          val request = ApiRequest(null, AppContextHolder.getApplicationId() + "/cloudbridge_settings", null, HttpMethod.GET, RequestCallback(1))
          SdkLogger.log(LoggingBehavior.APP_EVENTS, "m5.c", " \n\nCreating Graph Request: \n=============\n%s\n\n ", request)
          request.executeAsync()
        } catch (e: JSONException) {
          SdkLogger.log(LoggingBehavior.APP_EVENTS, "m5.c", " \n\nGraph Request Exception: \n=============\n%s\n\n ", e.stackTraceToString())
        }
      }
      11 -> if (enabled) {
        if (SafeGuard.isDisabled(EventFilter::class.java)) return
        try {
          EventFilter.loadConfig()
          val dataHashes = EventFilter.blockedEvents
          // The filter stays enabled if either blocked events or event mappings are non-empty. It
          // is disabled only when both are null or empty.
          if (dataHashes == null || dataHashes.isEmpty()) {
            val mappings = EventFilter.eventMappings
            if (mappings == null || mappings.isEmpty()) {
              EventFilter.enabled = false
              return
            }
          }
          EventFilter.enabled = true
        } catch (e: Throwable) {
          SafeGuard.handleThrowable(EventFilter::class.java, e)
        }
      }
      19 -> if (enabled) {
        if (SafeGuard.isDisabled(ParamFilter::class.java)) return
        try {
          val filter = ParamFilter
          // A failure or null result while loading settings leaves the previously stored params in
          // place, and the enable check below still uses them.
          if (!SafeGuard.isDisabled(filter)) {
            try {
              val settings = AppSettingsManager.getSettings(AppContextHolder.getApplicationId(), false)
              if (settings != null) {
                val capturedParamNames = SdkUtils.toStringSet(settings.paramRules)
                if (capturedParamNames != null) {
                  ParamFilter.params = capturedParamNames
                }
              }
            } catch (e: Throwable) {
              SafeGuard.handleThrowable(filter, e)
            }
          }
          val params = ParamFilter.params
          // Enabled only with at least one param. An empty set never sets enabled back to false
          // here.
          if (params != null && !params.isEmpty()) {
            ParamFilter.enabled = true
          }
        } catch (e: Throwable) {
          SafeGuard.handleThrowable(ParamFilter::class.java, e)
        }
      }
      18 -> if (enabled) {
        if (SafeGuard.isDisabled(RestrictionFilter::class.java)) return
        try {
          val filter = RestrictionFilter
          if (!SafeGuard.isDisabled(filter)) {
            try {
              val settings = AppSettingsManager.getSettings(AppContextHolder.getApplicationId(), false)
              if (settings != null) {
                // If settings exist, rules are overwritten even when filterRules is null. If
                // settings are null, the earlier rules stay.
                RestrictionFilter.rules = settings.filterRules
              }
            } catch (e: Throwable) {
              SafeGuard.handleThrowable(filter, e)
            }
          }
          if (RestrictionFilter.rules != null) {
            RestrictionFilter.enabled = true
          }
        } catch (e: Throwable) {
          SafeGuard.handleThrowable(RestrictionFilter::class.java, e)
        }
      }
      20 -> if (enabled) {
        if (SafeGuard.isDisabled(EventRedactor::class.java)) return
        try {
          EventRedactor.loadRules()
          // The redactor is enabled only when loadRules produced at least one rule.
          if (!EventRedactor.rules.isEmpty()) {
            EventRedactor.enabled = true
          }
        } catch (e: Throwable) {
          SafeGuard.handleThrowable(EventRedactor::class.java, e)
        }
      }
      17 -> if (enabled) {
        if (SafeGuard.isDisabled(com.facebook.appevents.integrity.a_2::class.java)) return
        try {
          com.facebook.appevents.integrity.a_2.b = true
          com.facebook.appevents.integrity.a_2.a.a()
        } catch (e: Throwable) {
          SafeGuard.handleThrowable(com.facebook.appevents.integrity.a_2::class.java, e)
        }
      }
      16 -> if (enabled) {
        if (SafeGuard.isDisabled(SessionTracker::class.java)) return
        try {
          SessionTracker.started.set(true)
          SessionTracker.startTracking()
        } catch (e: Throwable) {
          SafeGuard.handleThrowable(SessionTracker::class.java, e)
        }
      }
      15 -> if (enabled) {
        if (SafeGuard.isDisabled(AutoTracker::class.java)) return
        try {
          AutoTracker.enabled = true
          AutoTracker.start()
        } catch (e: Throwable) {
          SafeGuard.handleThrowable(AutoTracker::class.java, e)
        }
      }
      10 -> if (enabled) {
        if (SafeGuard.isDisabled(StartupTask::class.java)) return
        try {
          try {
            // An executor rejection is swallowed here, so only Errors reach the SafeGuard handler.
            AppContextHolder.getExecutor().execute(BackgroundTask(13))
          } catch (e: Exception) {
            // the task is skipped when the executor rejects it
          }
        } catch (e: Throwable) {
          SafeGuard.handleThrowable(StartupTask::class.java, e)
        }
      }
      else -> if (enabled) {
        // The class lock together with getAndSet means concurrent or repeated calls start the
        // watcher once. Pending reports are sent before the first check is scheduled.
        synchronized(ThreadWatcher::class.java) {
          if (!SafeGuard.isDisabled(ThreadWatcher::class.java)) {
            try {
              // only the first call starts the watcher
              if (!ThreadWatcher.started.getAndSet(true)) {
                if (UserSettings.isReportingEnabled()) {
                  ThreadWatcher.sendPendingReports()
                }
                if (!SafeGuard.isDisabled(ThreadWatchTask::class.java)) {
                  try {
                    // The first check runs immediately. Each later check starts 500 ms after the
                    // previous one finishes.
                    ThreadWatchTask.scheduler.scheduleWithFixedDelay(ThreadWatchTask.checkTask, 0L, 500L, TimeUnit.MILLISECONDS)
                  } catch (e: Throwable) {
                    SafeGuard.handleThrowable(ThreadWatchTask::class.java, e)
                  }
                }
              }
            } catch (e: Throwable) {
              SafeGuard.handleThrowable(ThreadWatcher::class.java, e)
            }
          }
        }
      }
    }
  }

  /**
   * A false argument is a no-op.
   */
  private fun enableCrashHandling(enabled: Boolean): Unit {
    if (enabled) {
      // The lock makes the already-installed check and the installation one step, so two callers
      // cannot both install a handler. Pending crash reports are sent first, while the lock is
      // held.
      synchronized(CrashHandler.lock) {
        if (UserSettings.isReportingEnabled()) {
          CrashReportSender.send()
        }
        // A second enable only logs a warning and keeps the installed handler.
        if (CrashHandler.instance != null) {
          Log.w("o8.a", "Already enabled!")
        } else {
          val defaultHandler = Thread.getDefaultUncaughtExceptionHandler()
          // The new handler is given the previous default handler.
          val handler = CrashHandler(defaultHandler)
          CrashHandler.instance = handler
          Thread.setDefaultUncaughtExceptionHandler(handler)
        }
      }
      if (FeatureGate.isEnabled(Feature.CrashShield)) {
        CrashShield.enabled = true
        if (UserSettings.isReportingEnabled() && !SdkUtils.isRestricted()) {
          val dir = ReportFiles.getReportDir()
          // A missing directory or a null listing both produce no files.
          val files: Array<File> = if (dir == null) arrayOf() else dir.listFiles(ReportFileFilter(7)) ?: arrayOf()
          val requests = ArrayList<ApiRequest>()
          for (file in files) {
            val report = InstrumentHelper.loadReport(file)
            // Only valid reports are uploaded, each as a crash_shield param to "<application
            // id>/instruments".
            if (report.isValid()) {
              val params = JSONObject()
              try {
                params.put("crash_shield", report.toString())
                val path = String.format("%s/instruments", AppContextHolder.getApplicationId())
                requests.add(RequestFactory.newRequest(null, path, params, ResultCallback(report, 1)))
              } catch (e: JSONException) {
                // a report whose payload can't be built is skipped
              }
            }
          }
          // All uploads go out as one batch on the SDK executor. No request is made when there are
          // none.
          if (!requests.isEmpty()) {
            val batch = ApiRequestBatch(requests)
            RequestHelper.prepareBatch(batch)
            ApiRequestTask(batch).executeOnExecutor(AppContextHolder.getExecutor())
          }
        }
        // SafeGuard is switched on only when the CrashShield feature is enabled, after the upload
        // attempt.
        SafeGuard.enabled = true
      }
      FeatureGate.isEnabled(Feature.ThreadCheck)
    }
  }

  /**
   * Returns true when a tip dialog was shown, for size limit 1 and duration limit 8. Other limit
   * types return false without a dialog.
   */
  override fun onSelectLimitTips(context: Context, entity: LocalMedia, config: SelectorConfig, limitType: Int) : Boolean {
    when (limitType) {
      1 -> {
        val tips = StringFormatter.formatWithText(context, 2131821252, FileSizeFormatter.format(config.selectMaxFileSize))
        RemindDialog.buildDialog(context, tips).show()
        return true
      }
      8 -> {
        // Integer division truncates, so 15000 gives 15 and 15999 also gives 15.
        val tips = StringFormatter.formatWithInt(context, 2131821255, config.selectMaxDurationSecond / 1000)
        RemindDialog.buildDialog(context, tips).show()
        return true
      }
      else -> {
      }
    }
    return false
  }

  /**
   * Kinds 5, 7 and any unlisted kind all dismiss the shared progress dialog.
   */
  override fun run() {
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
      0 -> {
        InAppMessageStreamManager.k()
        return
      }
      else -> {
        this.dismissDialog()
        return
      }
    }
  }

  /**
   * The shared reference is cleared even when the dialog was not showing or dismiss threw.
   */
  private fun dismissDialog() {
    val dialog = InstrumentHelper.progressDialog
    if (dialog != null) {
      try {
        if (dialog.isShowing) {
          dialog.dismiss()
        }
      } catch (e: Exception) {
        e.printStackTrace()
      }
    }
    InstrumentHelper.progressDialog = null
  }

  /**
   * Param must match the kind's expected type, or the cast throws ClassCastException.
   */
  override fun apply(param: Any?): Any? {
    when (kind) {
      1 -> return InAppMessageStreamManager.z((param as Throwable))
      3 -> return InAppMessageStreamManager.b((param as CampaignProto.ThickContent))
      else -> return TransportClientModule.b((param as ByteArray))
    }
  }

  override fun subscribe(emitter: ObservableEmitter<Any?>) {
    when (kind) {
      9 -> {
        val context = RoomApplication.context
        try {
          val factory = PipelineFactory.instance
          // An uninitialised factory fails here. The exception is caught below, so cache clearing
          // is skipped but the emitter still completes.
          Checks.notNull(factory, "ImagePipelineFactory was not initialized!")
          val imagePipeline = factory!!.getPipeline()
          val cacheKeys = KeyMatcher(10)
          val memoryCache = imagePipeline.memoryCache
          val encodedCache = imagePipeline.encodedCache
          memoryCache.removeAll(cacheKeys)
          encodedCache.removeAll(cacheKeys)
          imagePipeline.clearDiskCaches()

          val cacheKeyFactory = KeyMatcher(10)
          imagePipeline.memoryCache.removeAll(cacheKeyFactory)
          encodedCache.removeAll(cacheKeyFactory)
          imagePipeline.clearDiskCaches()

          ReportFiles.deleteDir(context.cacheDir)
          // External cache is deleted only when external storage is mounted.
          if (Environment.getExternalStorageState() == "mounted") {
            ReportFiles.deleteDir(context.externalCacheDir)
          }
        } catch (e: Exception) {
          e.printStackTrace()
          // only the first failure is sent to Crashlytics
          if (!ReportFiles.clearCacheErrorReported) {
            ReportFiles.clearCacheErrorReported = true
            FirebaseCrashlytics.getInstance().recordException(Exception("FU-clearAllCache:" + e.message))
          }
        }
        // This runs whether or not clearing succeeded. Subscribers always get 1 and then
        // completion, never onError from this path.
        PictureFileUtils.deleteAllCacheDirFile(RoomApplication.context)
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

  override fun test(param: Any?): Boolean {
    return InAppMessageStreamManager.A((param as Boolean))
  }

  override fun then(task: Task<Any?>): Any? {
    return FcmBroadcastProcessor.d(task)
  }
}
