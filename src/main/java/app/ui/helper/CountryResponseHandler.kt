/*
 * Applies a country-list response to a CountryViewModel. The constructor's type picks one of two
 * paths, and the function always returns Unit.
 */
package app.ui.helper

import live.dimo.iDimo.common.showToast
import live.dimo.iDimo.entity.BaseResponseWrapper
import live.dimo.iDimo.entity.common.Country
import live.dimo.iDimo.ui.base.CountryViewModel
import org.litepal.LitePal

internal class CountryResponseHandler(
    private val viewModel: CountryViewModel,
    private val type: Int
) : (Any) -> Any {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(it: Any): Any {
        when (type) {
            // Type 0: on success, countryLiveData gets a copy of the list, and null data changes
            // nothing. On failure, the error message is shown.
            0 -> {
                val response = it as BaseResponseWrapper<List<Country>>
                if (response.success) {
                    response.data?.let { list ->
                        viewModel.countryLiveData.value = ArrayList(list)
                    }
                } else {
                    showToast(response.errorMessage)
                }
            }

            else -> {
                // Any other type ignores the success flag. It appends the data to countries and
                // rewrites the stored table unless httpStatus is the string "db".
                val response = it as BaseResponseWrapper<List<Country>>
                response.data?.let { list ->
                    viewModel.countries.addAll(list)
                    if (response.httpStatus != "db") {
                        // 写入数据库
                        LitePal.deleteAll(Country::class.java)
                        LitePal.saveAll(list)
                    }
                    // postValue may be called from a background thread, unlike the value setter
                    // used in type 0, which must run on the main thread.
                    viewModel.inWhiteListCountries.postValue(true)
                }
            }
        }
        return Unit
    }
}
