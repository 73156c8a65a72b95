package live.dimo.iDimo.ui.main

import handler.ItemClickHandler
import utils.ActivityUtils
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import app.callback.DelegatingConsumer
import com.jess.arms.base.BaseActivity
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.SelectMimeType
import com.yalantis.ucrop.UCrop
import app.dialog.DialogItem
import app.dialog.ListSelectDialog
import dispatch.DispatchLambda
import dispatch.DoFinallyAction
import dispatch.StartSettingProvider
import androidx.core.content.res.ResourcesCompat
import format.NumberFormatUtils
import app.callback3.CallbackDispatcher
import app.ui.helper.EditorActionHandler
import app.image.ImageLoader
import java.io.File
import java.io.FileInputStream
import java.util.Calendar
import java.util.Date
import java.util.Locale
import lambdas.ForwardingConsumer
import app.ui.listener.CommandRunnable
import app.ui.listener.GameTouchListener
import app.ui.listener.LazyProvider
import app.ui.listener.LiveDataObserver
import listener.ModeConsumer
import listener.TextChangeWatcher
import live.dimo.iDimo.R
import live.dimo.iDimo.app.UserDataCenter
import live.dimo.iDimo.app.utils.ChangePageUtils
import live.dimo.iDimo.app.utils.LitePalUtil
import live.dimo.iDimo.app.utils.RxUtils
import live.dimo.iDimo.common.GlobalParameter
import live.dimo.iDimo.common.ImageUrlConfig
import live.dimo.iDimo.common.glideload.MyCompressEngine
import live.dimo.iDimo.common.glideload.MyCropFileEngine
import live.dimo.iDimo.common.glideload.PictureSelectorLoadEngine
import live.dimo.iDimo.common.showToast
import live.dimo.iDimo.common.view.OnViewClick
import live.dimo.iDimo.databinding.ActivityRegisterInfoBinding
import live.dimo.iDimo.entity.BaseResponseWrapper
import live.dimo.iDimo.entity.aRequest.PreSignedUrlReq
import live.dimo.iDimo.entity.aRequest.SaveMyInfoReq
import live.dimo.iDimo.entity.common.Country
import live.dimo.iDimo.entity.common.FilePath
import live.dimo.iDimo.entity.common.StartSetting
import live.dimo.iDimo.entity.union.LoginRequest
import live.dimo.iDimo.entity.user.SaveMyInfoResp
import live.dimo.iDimo.ui.base.CountryViewModel
import live.dimo.iDimo.ui.main.vm.RegisterInfoViewModel
import loading.DialogHolder
import picker.PickerBuilder
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import app.dispatch.MultiTaskHandler
import com.gyf.immersionbar.ImmersionBar
import ok.PrefsManager
import strings.StringResUtils
import upload.UploadMapper

class RegisterInfoActivity:
    BaseActivity<ActivityRegisterInfoBinding, RegisterInfoViewModel>() {

    /**
     * Stays empty until an avatar is known, either from the stored profile or from an upload.
     * While it is empty, picking a gender loads that gender's default icon, and saving falls back
     * to the matching default icon URL.
     */
    var avatarUrl: String = ""
    private var sex = 0 //性别  1---男，2---女
    /**
     * Read from the "loginReq" intent extra. When it is non-null, the pre-signed URL, country
     * observation and profile save all go through the login-union API, using its token, type and
     * unionId, instead of the user API.
     */
    var loginRequest: LoginRequest? = null
    /**
     * Stays null when the intent lacks the "defaultAid" extra, so a missing extra is never
     * confused with an explicit 0.
     */
    var defaultAid: Int? = null
    /**
     * Loaded from preferences only in the login flow, with -1 as the default. A positive value
     * both pre-fills the invite field and makes a non-empty typed code get inviteType 1 instead of
     * 2.
     */
    private var inviteCode: Long? = null
    /**
     * First derived from loginRequest in initView. It is then overwritten by `sex == 0` whenever a
     * stored profile exists, so a profile with a null sex ends up false.
     */
    var isLoginFlow = false
    /**
     * Resolved at most once. It supplies the male and female default avatar URLs used when no
     * avatar has been chosen.
     */
    private val startSettingLazy: Lazy<StartSetting?> =
        lazy(StartSettingProvider(11))

    override fun initView() {
        //状态栏
        val immersionBar = ImmersionBar.with(this)
        immersionBar.statusBarDarkFont(true)
        immersionBar.titleBar(binding.layoutTitle.root)
        immersionBar.init()
        binding.layoutTitle.commonTitle.text = resources.getString(R.string.label_persona_info)
        loginRequest = intent?.getParcelableExtra("loginReq")
        // hasExtra is checked first because getIntExtra would otherwise report 0 for an absent
        // extra.
        defaultAid = if (intent?.hasExtra("defaultAid") == true) {
            intent?.getIntExtra("defaultAid", 0)
        } else null

        isLoginFlow = loginRequest != null
        val info = UserDataCenter.myDetail
        info?.let {
            if (!it.nickname.isNullOrEmpty()) {
                binding.editNickName.setText(it.nickname)
            }
            if (!it.avatar.isNullOrEmpty()) {
                avatarUrl = it.avatar ?: ""
                ImageLoader.loadAvatar(binding.svHead, it.avatar)
            }
            // Overrides the value set from loginRequest: a stored profile with no gender yet
            // counts as the login flow.
            isLoginFlow = it.sex == 0
            sex = it.sex ?: 0
            if (sex == 1) {
                binding.rbMale.isChecked = true
            } else if (sex == 2) {
                binding.rbFemale.isChecked = true
            }
            binding.tvBirthdays.text = it.birthday
            // The disposable is handed to the view model through addDisposable. The chain is
            // composed with the project's IO-to-main scheduler helper.
            viewModel.addDisposable(Observable.create(ItemClickHandler(it, 12))
                .compose(RxUtils.rxSchedulerIoToMain())
                .subscribe(DelegatingConsumer(ModeConsumer(this, 0), 13)))
            // Redraws the gender icons for the restored sex. Its trailing updateConfirmButton call
            // also re-evaluates the confirm button.
            updateGenderIcons()
            binding.editSignature.setText(it.tagline ?: "")
        }
        binding.editNickName.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Every keystroke in the nickname re-evaluates whether the confirm button is
                // enabled.
                updateConfirmButton()
            }

        })
        binding.editNickName.setOnEditorActionListener(EditorActionHandler())

        if (isLoginFlow) {
            inviteCode = PrefsManager.getInstance().prefs.getLong("inviteCode", -1L)
            // The request's validity flag must equal 1 and the stored code must be positive. The
            // default -1, or a null code read as 0, falls into the else branch and shows the
            // invite-code row instead.
            if (loginRequest?.inviteCodeValid == 1.toByte() && (inviteCode ?: 0L) > 0) {
                binding.editInviteCode.setText(inviteCode.toString())
            } else {
                binding.clInviteRoot.visibility = View.VISIBLE
                binding.editInviteCode.setOnEditorActionListener(EditorActionHandler())
            }
        } else {
            // Only outside the login flow does the signature row become visible. Its visibility
            // later decides whether a tagline is sent on save.
            binding.clSignature.visibility = View.VISIBLE
            binding.editSignature.addTextChangedListener(TextChangeWatcher(this, 1))
            binding.editSignature.setOnTouchListener(GameTouchListener(this, 0))
        }

        lifecycle.addObserver(getCountryViewModel())
        // The request code is 1 only when appUserInfo exists and its sex is exactly 0. A missing
        // user or a null sex gives 0.
        val requestCode = if (UserDataCenter.appUserInfo?.sex == 0) 1L else 0L
        getCountryViewModel().delayedLoad(requestCode, loginRequest == null)
        // With no gender known, male is preselected. The male default icon is shown only if no
        // avatar was restored.
        if (sex == 0) {
            sex = 1
            binding.rbMale.isChecked = true
            if (avatarUrl.isEmpty()) {
                ImageLoader.loadImage(binding.svHead, startSettingLazy.value?.sexNanDefIcon)
            }
            updateGenderIcons()
        }
        binding.btConfirm.post(CommandRunnable(this, 3))
    }

    override fun initData() {
        // Avatar and save results are observed for the whole activity. The two conditional
        // observers below depend on how the screen was opened.
        viewModel.avatarPath.observe(this, LiveDataObserver(1, ModeConsumer(this, 2)))
        viewModel.saveMyInfoLiveData.observe(this, LiveDataObserver(1, ModeConsumer(this, 3)))
        if (isLoginFlow) {
            // The kingdom-prize LiveData is observed only in the login flow, so values pushed to
            // it elsewhere show nothing otherwise.
            viewModel.kingdomPrizeLazy.value.observe(this, LiveDataObserver(1, ModeConsumer(this, 4)))
        }
        if (loginRequest != null) {
            getCountryViewModel().countryLiveData.observe(this, LiveDataObserver(1, ModeConsumer(this, 5)))
        }
    }

    /**
     * Enables the button only when a gender is set and nickname, birthday and country are all
     * non-empty. Only the nickname is trimmed, so "  " as a name keeps the button disabled, while
     * the birthday and country texts are tested as shown.
     */
    fun updateConfirmButton() {
        var hasBirth = binding.tvBirthdays.text.toString().length>0
        var hasName = binding.editNickName.text.toString().trim().length > 0
        var hasCountry = binding.tvCountry.text.toString().length>0
        if ((sex == 1 || sex == 2)&&hasName&&hasBirth&&hasCountry) {
            binding.btConfirm.setSelected(true)
            binding.btConfirm.setClickable(true)
        } else {
            binding.btConfirm.setSelected(false)
            binding.btConfirm.setClickable(false)
        }
    }


    /** The birthday picker's answer (month from 0), shown as yyyy-MM-dd. */
    fun onBirthdaySelected(year: Int, month: Int, dayOfMonth: Int) {
        // Example: (2000, 0, 5) becomes "2000-01-05". Locale.US keeps the digits ASCII whatever
        // the device locale is.
        binding.tvBirthdays.text = String.format(Locale.US, "%04d-%02d-%02d", year, month + 1, dayOfMonth)
        updateConfirmButton()
    }

    private fun getCountryViewModel(): CountryViewModel {
        // Created on first access. initView reaches it before initData or any click, so later
        // callers get the same instance.
        return countryViewModelLazy.value
    }

    private val countryViewModelLazy = lazy { LazyProvider(this, 0).invoke() as CountryViewModel }

    /**
     * Both radio buttons get their drawable from the current sex: male uses the dark check or
     * uncheck icon, and female switches between two female icons. Callers rely on it ending with
     * updateConfirmButton.
     */
    private fun updateGenderIcons() {
        binding.rbMale.setCompoundDrawablesValue(
            ResourcesCompat.getDrawable(
                resources,
                if(sex == 1) R.mipmap.ic_register_dark_check else R.mipmap.ic_register_dark_uncheck,
                null
            ),
            null,
            null,
            null,
            false
        )
        binding.rbFemale.setCompoundDrawablesValue(
            ResourcesCompat.getDrawable(
                resources,
                if(sex==2) R.mipmap.ic_women else R.mipmap.ic_woman,
                null
            ),
            null,
            null,
            null,
            false
        )
        updateConfirmButton()
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only successful results from the gallery request are handled; cancelled or other request
        // codes fall through silently.
        if (resultCode == Activity.RESULT_OK) {
            // The dynamic-avatar benefit needs a positive VIP level and the benefit entry equal to
            // the string "true". A missing asset or a missing map counts as false.
            val isDynamicAvatar =
                UserDataCenter.myAssert?.let { assert ->
                    (assert.vipLevel ?: 0) > 0 && assert.vipBenefits?.get("vip_dynamic_avatar") == "true"
                } ?: false
            val config = if (isDynamicAvatar) LitePalUtil.getUploadParams() else null
            // The configured limit is in kilobytes, so 2048 becomes 2,097,152 bytes. Without the
            // benefit, config is null and the limit is 0, which disables the size check below.
            val dynamicMaxBytes = (config?.dynamicAvatarMaxSize ?: 0) * 1024L
            when (requestCode) {
                PictureConfig.CHOOSE_REQUEST -> {
                    val selectList = PictureSelector.obtainSelectorList(data)
                    for (media in selectList) {
                        val path = ImageUrlConfig.getLocalFilePath(media) ?: ""
                        // The size check runs only for dynamic avatars whose path contains "gif"
                        // anywhere, which is a looser test than the suffix check used for the
                        // request type.
                        if (isDynamicAvatar && path.contains("gif")) {
                            val f = File(path)
                            var size = 0L
                            try {
                                // When length() reports 0, available() on a fresh stream serves as
                                // a fallback size. If either call throws, size keeps whatever it
                                // held before the exception, possibly 0, so the limit is not
                                // enforced.
                                size = f.length()
                                if (size <= 0) {
                                    val fis = FileInputStream(f)
                                    size = fis.available().toLong()
                                    fis.close()
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                            if (dynamicMaxBytes > 0 && size > dynamicMaxBytes) {
                                showToast(
                                    StringResUtils.format(
                                        this@RegisterInfoActivity,
                                        R.string.prompt_dynamic_avatar_too_large,
                                        NumberFormatUtils.formatFileSize(dynamicMaxBytes)
                                    )
                                )
                                // Returning here aborts the whole result handling, including any
                                // later items in the list, after showing the formatted limit.
                                return
                            }
                        }
                        val svHead: View = binding.svHead
                        val request = loginRequest
                        // A loading dialog is shown and the avatar is made unclickable before the
                        // network call. The chain's doFinally step runs on both success and error.
                        DialogHolder.showLoading()
                        svHead.isClickable = false
                        val isGif = ImageUrlConfig.getLocalFileSuffix(media).equals(".gif", ignoreCase = true)
                        // A cropped result reports the crop's dimensions; otherwise the original
                        // width and height are used. The media type is "GIF" only when the suffix
                        // equals ".gif" ignoring case, and the purpose is always "AVATAR".
                        val req = PreSignedUrlReq(
                            if (media.isCut) media.cropImageWidth else media.width,
                            if (media.isCut) media.cropImageHeight else media.height,
                            if (isGif) "GIF" else "IMAGE",
                            "AVATAR",
                            ImageUrlConfig.getLocalFileSuffix(
                                media
                            )
                        )
                        val userApiLazy = viewModel.userApiLazy
                        // With a login request the union API is called with its token, or "" if
                        // the token is null. Otherwise the user API is used.
                        val observable: Observable<BaseResponseWrapper<FilePath>> = if (request != null) {
                            viewModel.loginUnionApiLazy.value.preSignedUrl(request.token ?: "", req)
                        } else {
                            userApiLazy.value.preSignedUrl(req)
                        }
                        // The pre-signed URL is fetched on the IO scheduler, then flatMapped
                        // through UploadMapper with the media and view model. Errors go to the
                        // user API's onError in both branches.
                        viewModel.addDisposable(
                            observable.subscribeOn(Schedulers.io())
                                .flatMap(UploadMapper(svHead, 1, media, viewModel))
                                .compose(RxUtils.rxSchedulerIoToMain())
                                .doFinally(ItemClickHandler(svHead, 21))
                                .subscribe(
                                    ForwardingConsumer(DispatchLambda(4, viewModel, svHead), 8),
                                    userApiLazy.value.onError
                                )
                        )
                    }
                }

            }

        }
    }
    //点击监听
    @OnViewClick(
        R.id.ic_back,
        R.id.rbMale,
        R.id.rbFemale,
        R.id.tvCountry,
        R.id.tvBirthdays,
        R.id.btConfirm,
        R.id.svHead,
        R.id.tv_test
    )
    fun onViewClick(view: View) {
        when (view.id) {
            // After the default back handling, the login flow relaunches the login screen.
            R.id.ic_back -> onBackPressed()
            R.id.rbMale -> {
                // Choosing male with no avatar sets the placeholder first, then loads the male
                // default icon URL.
                sex = 1
                if (avatarUrl.isEmpty()) {
                    ImageLoader.setPlaceholder(binding.svHead, R.mipmap.default_head)
                    ImageLoader.loadImage(binding.svHead, startSettingLazy.value?.sexNanDefIcon)
                }
                updateGenderIcons()
            }

            R.id.rbFemale -> {
                // Mirrors the male branch but uses the female default icon URL.
                sex = 2
                if (avatarUrl.isEmpty()) {
                    ImageLoader.setPlaceholder(binding.svHead, R.mipmap.default_head)
                    ImageLoader.loadImage(binding.svHead, startSettingLazy.value?.sexNvDefIcon)
                }
                updateGenderIcons()
            }

            R.id.svHead -> {
                // The gallery opens for images only; whether GIFs are listed follows isGif below.
                val pictureSelectionModel =
                    PictureSelector.create(this).openGallery(SelectMimeType.ofImage())

                // 检查是否开启动态头像
                val isDynamicAvatar =
                    UserDataCenter.myAssert?.let { assert ->
                        (assert.vipLevel ?: 0) > 0 && assert.vipBenefits?.get("vip_dynamic_avatar") == "true"
                    } ?: false

                // 裁剪引擎
                val cropFileEngine = MyCropFileEngine()
                // The crop is forced to a 1:1 ratio and capped at 1080 by 1080, with a white
                // status bar and toolbar and no bottom controls.
                val options = UCrop.Options()
                options.setStatusBarColor(resources.getColor(R.color.white))
                options.setToolbarColor(resources.getColor(R.color.white))
                options.setToolbarWidgetColor(Color.BLACK)
                options.withAspectRatio(1f, 1f)
                options.withMaxResultSize(1080, 1080)
                options.setHideBottomControls(true)
                cropFileEngine.setOptions(options)
                // 压缩引擎
                val compressFileEngine = MyCompressEngine()
                // Left at 0, meaning no size limit and no filtering, unless the dynamic-avatar
                // benefit is active and upload params exist.
                var maxSize = 0L
                if (isDynamicAvatar) {
                    val config = LitePalUtil.getUploadParams()
                    if (config != null) maxSize = config.dynamicAvatarMaxSize.toLong()
                }
                // Exactly one item is picked, GIFs are offered only with the dynamic-avatar
                // benefit, and the result returns through onActivityResult with CHOOSE_REQUEST.
                pictureSelectionModel.setImageEngine(PictureSelectorLoadEngine())
                    .setCropEngine(cropFileEngine)
                    .setCompressEngine(compressFileEngine)
                    .setMaxSelectNum(1)
                    .setMinSelectNum(1)
                    .setMaxVideoSelectNum(1)
                    .setMinVideoSelectNum(1)
                    .setImageSpanCount(4)
                    .setSelectionMode(2)
                    .isPreviewImage(true)
                    .isPreviewVideo(true)
                    .isPreviewAudio(false)
                    .isDisplayCamera(true)
                    .setSelectMaxFileSize(maxSize)
                    .setSelectLimitTipsListener(MultiTaskHandler(4))
                    .setSelectFilterListener(com.luck.picture.lib.interfaces.OnSelectFilterListener { media ->
                        if (maxSize > 0) {
                            val size = File(media.path).length()
                            // Returning true removes the item from the selectable list, so only
                            // files larger than maxSize kilobytes are filtered out.
                            return@OnSelectFilterListener size > maxSize * 1024L
                        }
                        // Without a configured limit every item stays selectable.
                        false
                    })
                    .isSelectZoomAnim(true)
                    .isGif(isDynamicAvatar)
                    .isOpenClickSound(false)
                    .setRecordVideoMaxSecond(60)
                    .setRecordVideoMinSecond(2)
                    .forResult(PictureConfig.CHOOSE_REQUEST)
            }

            R.id.btConfirm -> {
                // The checks run in order: nickname, gender, birthday, country. The first failure
                // marks its view and stops; only the nickname and gender failures also show a
                // toast.
                val nickName: String = binding.editNickName.text.toString().trim()
                if (nickName.isEmpty()) {
                    NumberFormatUtils.markInvalid(binding.editNickName)
                    showToast(R.string.prompt_nickname_null)
                    return
                }

                //性别
                if (sex == 0) {
                    NumberFormatUtils.markInvalid(binding.rgType)
                    showToast(R.string.prompt_pre_register_sex)
                    return
                }

                val saveReq = SaveMyInfoReq()
                saveReq.sex = sex
                saveReq.nickname = nickName
                saveReq.birthday = binding.tvBirthdays.text?.toString()?.trim()
                if (saveReq.birthday.isNullOrEmpty()) {
                    NumberFormatUtils.markInvalid(binding.tvBirthdays)
                    return
                }

                // The country is taken from the view's tag, not its text. A tag that is not a
                // Country leaves countryCode unset, and the check below then rejects it.
                val code: Country? = binding.tvCountry.tag as? Country
                if (code != null) {
                    saveReq.countryCode = code.code
                }
                if (saveReq.countryCode.isNullOrEmpty()) {
                    NumberFormatUtils.markInvalid(binding.tvCountry)
                    return
                }

                // With no uploaded avatar, the default icon URL for the chosen sex is sent, or ""
                // if the start setting is unavailable.
                saveReq.avatar =
                    avatarUrl.ifEmpty { (if (sex == 1) startSettingLazy.value?.sexNanDefIcon else startSettingLazy.value?.sexNvDefIcon) ?: "" }
                if (isLoginFlow) {
                    // In the login flow the typed invite code is always sent. inviteType is set
                    // only for a non-empty code: 1 when a stored code was positive, otherwise 2.
                    saveReq.inviteCode = binding.editInviteCode.text.toString().trim()
                    if (!saveReq.inviteCode.isNullOrEmpty()) {
                        saveReq.inviteType = if ((inviteCode ?: 0L) > 0) 1 else 2
                    }
                }
                // The tagline is sent only when the signature row is visible, which initView
                // arranges only outside the login flow.
                if(binding.clSignature.visibility == View.VISIBLE){
                    saveReq.tagline = binding.editSignature.text?.toString()?.trim()
                }

                val request = loginRequest
                if (request != null) {
                    // The login request's own type wins. Otherwise the type is "GIF" when the
                    // avatar URL contains "gif" anywhere, else "IMAGE".
                    saveReq.type = request.type ?: ""
                } else {
                    saveReq.type = if (saveReq.avatar.contains("gif")) "GIF" else "IMAGE"
                }
                val userApiLazy = viewModel.userApiLazy
                val observable: Observable<BaseResponseWrapper<SaveMyInfoResp>>
                if (request != null) {
                    saveReq.unionId = request.unionId ?: ""
                    observable = viewModel.loginUnionApiLazy.value.userSaveInfo(saveReq)
                } else {
                    observable = userApiLazy.value.saveMyInfo(saveReq)
                }
                DialogHolder.showLoading()
                // The button stays unclickable until the request finishes; the doFinally action
                // receives this view.
                view.isClickable = false
                viewModel.addDisposable(
                    observable.compose(RxUtils.rxSchedulerIoToMain())
                        .doFinally(DoFinallyAction(4, view))
                        .subscribe(
                            ForwardingConsumer(CallbackDispatcher(request, 2, saveReq, viewModel), 9),
                            userApiLazy.value.onError
                        )
                )
            }

            R.id.tvBirthdays -> {
                // The keyboard is hidden first so it does not cover the picker dialog.
                ActivityUtils.hideKeyboard(this@RegisterInfoActivity)
                val min =
                    Calendar.getInstance().apply { time = Date(); add(Calendar.YEAR, -22) }
                // Despite the variable names, the range runs from 1953-01-01 up to 14 years before
                // today, and the initial selection is 22 years before today.
                val max = Calendar.getInstance().apply {
                    set(1953, Calendar.JANUARY, 1)
                }
                val def = Calendar.getInstance().apply { time = Date(); add(Calendar.YEAR, -14) }

                PickerBuilder(this, ItemClickHandler(this, 13)).apply {
                    config.isDialog = true
                    config.selectedDate = min
                    config.startDate = max
                    config.endDate = def
                    config.lineSpacing = 2.4f
                    config.yearLabel = getString(R.string.label_year)
                    config.titleText = getString(R.string.label_birth)
                }.build().show()
            }

            R.id.tvCountry -> {
                // With no countries loaded yet, a reload is requested with code 0 and the user is
                // told to retry instead of seeing an empty dialog.
                if (getCountryViewModel().countryLiveData.value.isNullOrEmpty()) {
                    getCountryViewModel().delayedLoad(0L, loginRequest == null)
                    showToast(R.string.tips_request_region)
                    return
                }

                val dialogList = ArrayList<DialogItem>()
                // The list starts with an extra no-argument DialogItem. Another is inserted
                // wherever isNeedMatch changes between consecutive countries, so flags true, true,
                // false give: extra, A, B, extra, C.
                dialogList.add(DialogItem())
                var oldCountry: Country? = null
                for (c in GlobalParameter.packCountryData(getCountryViewModel().countryLiveData.value?.filterIsInstance<Country>())) {
                    if (oldCountry != null) {
                        if (oldCountry.isNeedMatch != c.isNeedMatch) {
                            dialogList.add(DialogItem())
                        }
                    }
                    oldCountry = c
                    dialogList.add(DialogItem(c.name, c, c.icon, 0))
                }

                ListSelectDialog(this, dialogList).apply {
                    // The current tag preselects the matching entry. The selection callback is
                    // expected to update tvCountry and its tag.
                    selectedItem = this@RegisterInfoActivity.binding.tvCountry.tag
                    scrollPosition = 0.86f
                    indexEnabled = true
                    onItemSelected = ModeConsumer(this@RegisterInfoActivity, 1)
                }.show()
            }

            R.id.tv_test -> {
                // Pushes the global prize value into the LiveData. initData observes it only in
                // the login flow.
                viewModel.kingdomPrizeLazy.value.setValue(GlobalParameter.kingdomPrize)
            }
        }
    }


    override fun onBackPressed() {
        // In the login flow the login screen is restarted with the same extras as this intent,
        // followed by the page transition animation.
        super.onBackPressed()
        if (isLoginFlow) {
            val intent: Intent? = intent
            val bundle = Intent(
                this,
                LoginBaseActivity::class.java
            )
            if (intent != null) {
                bundle.putExtras(intent)
            }
            startActivity(bundle)
            ChangePageUtils.changeViewInAnim(this)
        }
    }

    override fun onDestroy() {
        // The country view model was added as a lifecycle observer in initView and is removed
        // before the base teardown.
        lifecycle.removeObserver(getCountryViewModel())
        super.onDestroy()
    }

    companion object {
        const val ZERO_CONST = 0
    }

}
