package sources

import io.reactivex.ObservableSource
import io.reactivex.functions.Function
import live.dimo.iDimo.api.network.CommonApi
import live.dimo.iDimo.entity.BaseResponseWrapper
import live.dimo.iDimo.entity.common.EmojiBase

/** Requests the emoji list of the emitted scene ([scene] when none is emitted); [kind] names the call site. */
class WrapperSource(private val api: CommonApi, private val scene: Int, private val kind: Int) :
    Function<Any, ObservableSource<BaseResponseWrapper<List<EmojiBase>>>> {

    override fun apply(value: Any): ObservableSource<BaseResponseWrapper<List<EmojiBase>>> =
        api.listEmoji(value as? Int ?: scene)
}
