/*
 * Lets the user edit their own profile. Nickname, avatar, gender, country and birthday are filled
 * from UserDataCenter.appUserInfo, changed through pickers and dialogs, and sent together as one
 * SaveMyInfoReq. The fields sex, countryCode and avatar hold the form state that the dialogs
 * update and the confirm button reads, while nickname and birthday are read back from their views
 * at save time. A gallery pick is shown locally at once and uploaded through the view model, whose
 * avatarPath result fills avatar, and a true saveResult shows a toast and closes the screen.
 */
package live.dimo.iDimo.ui.me

import android.app.DatePickerDialog
import android.content.Intent
import android.view.View
import app.image.ImageLoader
import com.gyf.immersionbar.ImmersionBar
import com.jess.arms.base.BaseActivity
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale
import live.dimo.iDimo.R
import live.dimo.iDimo.api.network.CommonApi
import live.dimo.iDimo.app.UserDataCenter
import live.dimo.iDimo.app.utils.RxUtils
import live.dimo.iDimo.common.ImageUrlConfig
import live.dimo.iDimo.common.glideload.GlideEngine
import live.dimo.iDimo.common.glideload.MyCompressEngine
import live.dimo.iDimo.common.showToast
import live.dimo.iDimo.common.view.OnViewClick
import live.dimo.iDimo.databinding.FragmentInformationEditorBinding
import live.dimo.iDimo.entity.aRequest.SaveMyInfoReq
import live.dimo.iDimo.ui.me.vm.InformationEditorModel
import app.dialog.DialogItem
import app.dialog.ListSelectDialog

/**
 * 修改信息
 */
class InformationEditorActivity : BaseActivity<FragmentInformationEditorBinding, InformationEditorModel>() {


    override fun a() {
        ImmersionBar.with(this).run {
            statusBarDarkFont(true)
            titleBar(c.layoutTitle.root)
            init()
        }

        c.layoutTitle.commonTitle.text = resources.getString(R.string.EditInformation)
        c.btConfirm.apply { isSelected = true }

        // The form starts with the own profile.
        UserDataCenter.appUserInfo?.let { user ->
            c.editNickName.setText(user.nickname)
            // A null global URL falls back to an empty string, so the loader always gets a
            // non-null path.
            ImageLoader.load(c.svHead, ImageUrlConfig.getGlobalUrl(user.avatar) ?: "")
            // A missing sex becomes 0, which genderText turns into an empty label.
            sex = user.sex ?: 0
            c.tvGenderValue.text = genderText(sex)
            // The raw code is kept, so a save without picking a country sends the profile's code
            // again.
            countryCode = user.countryCode
            c.tvCountry.text = user.countryCode.orEmpty()
            c.tvBirthdays.text = user.birthday.orEmpty()
        }
    }

    /** Gender of the form: 1 male, 2 female. */
    var sex = 0
    var countryCode: String? = null
    /** The uploaded new avatar; empty keeps the current one. */
    var avatar = ""

    /**
     * Maps 1 and 2 to the male and female symbols and any other value to an empty string; the same
     * text labels the gender dialog items.
     */
    private fun genderText(sex: Int) = when (sex) {
        1 -> "\u2642"
        2 -> "\u2640"
        else -> ""
    }

    override fun g() {
        // Null or empty upload paths are ignored, so avatar keeps its previous value.
        d.avatarPath.observe(this) { if (!it.isNullOrEmpty()) avatar = it }
        // Only an explicit true closes the screen; false or null leaves the form open for another
        // try.
        d.saveResult.observe(this) {
            if (it == true) {
                showToast("保存成功")
                finish()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 188 matches the request code passed to forResult in the avatar click; a cancelled pick
        // or any other request is ignored.
        if (requestCode == 188 && resultCode == RESULT_OK) {
            // Only the first selected media is used; an empty selection returns without touching
            // the avatar.
            val media = PictureSelector.obtainSelectorList(data).firstOrNull() ?: return
            ImageLoader.load(c.svHead, ImageUrlConfig.getLocalFilePath(media) ?: "")
            d.uploadAvatar(media)
        }
    }


    @OnViewClick(
        R.id.ic_back, R.id.svHead, R.id.rlGender, R.id.rlCountry, R.id.rlBirthdays, R.id.btConfirm
    )
    fun onViewClick(view: View) {

        when (view.id) {

            R.id.svHead -> PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideEngine.createGlideEngine())
                .setCompressEngine(MyCompressEngine())
                .setSelectionMode(1)
                .setMaxSelectNum(1)
                .isDisplayCamera(true)
                .forResult(188)

            R.id.rlGender -> {
                // Each item carries the gender value 1 or 2 as selValue, and the cast below relies
                // on these Int values.
                val items = ArrayList<DialogItem>()
                items.add(DialogItem(genderText(1), 1, null, 0))
                items.add(DialogItem(genderText(2), 2, null, 0))
                ListSelectDialog(this, items).apply {
                    selectedItem = sex
                    onItemSelected = { item ->
                        (item as? DialogItem)?.let {
                            sex = it.selValue as Int
                            c.tvGenderValue.text = it.msg
                        }
                    }
                }.show()
            }

            R.id.rlCountry -> {
                // The countries are fetched on each tap; the choice sets the code shown.
                val api = CommonApi()
                // The row stays disabled while the request runs so repeated taps do not start
                // parallel fetches; doFinally enables it again after success or error.
                view.isClickable = false
                d.addDisposable(
                    api.getCountries().compose(RxUtils.rxSchedulerIoToMain())
                        .doFinally { view.isClickable = true }
                        .subscribe({ resp ->
                            val items = ArrayList<DialogItem>()
                            // A null data list gives no items, which the check below treats as a
                            // failure and answers with the server's message instead of an empty
                            // dialog.
                            resp.data?.forEach { items.add(DialogItem(it.name, it.code, it.icon, 0)) }
                            if (items.isEmpty()) {
                                showToast(resp.errorMessage)
                                return@subscribe
                            }
                            ListSelectDialog(this, items).apply {
                                selectedItem = countryCode
                                onItemSelected = { item ->
                                    (item as? DialogItem)?.let {
                                        // selValue holds the country code from the response, kept
                                        // as a nullable String.
                                        countryCode = it.selValue as String?
                                        c.tvCountry.text = it.msg
                                    }
                                }
                            }.show()
                        }, api.onError)
                )
            }

            R.id.rlBirthdays -> {

                // Preselected birthday: 22 years before today, or the one shown
                val defaultBirthday = Calendar.getInstance().apply {
                    time = Date()
                    add(Calendar.YEAR, -22)
                }
                // Parses the shown text as year-month-day; for example "1995-07-04" gives [1995,
                // 7, 4] and sets month index 6, while any other shape keeps the 22-years-ago
                // default.
                val shown = c.tvBirthdays.text.toString().split("-").mapNotNull { it.toIntOrNull() }
                if (shown.size == 3) defaultBirthday.set(shown[0], shown[1] - 1, shown[2])

                // Calendar.set keeps the current time of day, so the lower bound is 1930-01-01 at
                // that time.
                val earliestBirthday = Calendar.getInstance().apply {
                    set(1930, Calendar.JANUARY, 1)
                }

                val today = Calendar.getInstance()

                // The picker reports months from 0, so July 4, 1995 arrives as m = 6 and is shown
                // as "1995-07-04"; Locale.US keeps the digits ASCII.
                DatePickerDialog(this, { _, y, m, d ->
                    c.tvBirthdays.text = String.format(Locale.US, "%04d-%02d-%02d", y, m + 1, d)
                }, defaultBirthday.get(Calendar.YEAR), defaultBirthday.get(Calendar.MONTH),
                    defaultBirthday.get(Calendar.DAY_OF_MONTH)).apply {
                    // Dates before 1930 or after today cannot be chosen, so no future birthday can
                    // be set.
                    datePicker.minDate = earliestBirthday.timeInMillis
                    datePicker.maxDate = today.timeInMillis
                    setTitle(getString(R.string.Birthday))
                }.show()

            }

            // Saves nick, gender, country, birthday and, once uploaded, the new avatar.
            R.id.btConfirm -> {
                // A blank or whitespace-only nickname focuses the field and saves nothing.
                val nickname = c.editNickName.text.toString().trim()
                if (nickname.isEmpty()) {
                    c.editNickName.requestFocus()
                    return
                }
                val req = SaveMyInfoReq().also {
                    it.nickname = nickname
                    it.sex = sex
                    it.countryCode = countryCode
                    // The birthday is sent as shown: the yyyy-MM-dd text the picker writes, or
                    // whatever the profile supplied.
                    it.birthday = c.tvBirthdays.text.toString()
                    it.avatar = avatar
                }
                d.save(req)
            }

            R.id.ic_back -> {
                finish()
            }

            else -> {

            }
        }

    }


}
