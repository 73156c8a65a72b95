/*
 * Bottom sheet that hosts a MainMessageFragment with pageType 1 in its content container, sized to
 * 80% of the top activity's screen height. The view is inflated in onCreateView and filled in
 * onViewReady through a child fragment transaction. The entry under fragmentTagKey is removed from
 * saved state both when saving and when restoring. If the normal show throws, show falls back to
 * adding the sheet under that same key with commitAllowingStateLoss.
 */
package app.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import stack.ActivityStack
import app.chat.ui2.MainMessageFragment
import live.dimo.iDimo.databinding.DialogBaseBinding
import density.DensityUtils

class ContainerDialogFragment : BaseBottomSheet() {
  lateinit var binding: DialogBaseBinding
  val fragmentTagKey = lazy { "BaseContainerDialogFragment" }

  override fun onCreate(savedInstanceState: Bundle?) {
    savedInstanceState?.remove(fragmentTagKey.value)
    super.onCreate(savedInstanceState)
  }

  override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?
  ): View {
    binding = DialogBaseBinding.inflate(inflater, container, false)
    return binding.root
  }

  override fun onViewReady(view: View) {
    val activity = ActivityStack.getInstance()
        .getTopActivity()
    if (activity != null) {
      // For a 2000 px screen the root becomes 1600 px tall; with no top activity the layout height
      // is left as inflated.
      val height = DensityUtils.getScreenHeight(activity) * 0.8f
      binding.root.layoutParams.height = height.toInt()
    }
    val beginTransaction = childFragmentManager.beginTransaction()
    val fragment = MainMessageFragment().apply {
      arguments = Bundle().apply {
        putInt("pageType", 1)
      }
    }
    beginTransaction.replace(binding.contentContainer.id, fragment)
    beginTransaction.commit()
  }

  override fun onSaveInstanceState(outState: Bundle) {
    super.onSaveInstanceState(outState)
    outState.remove(fragmentTagKey.value)
  }

  override fun show(manager: FragmentManager, tag: String?) {
    try {
      super.show(manager, tag)
    } catch (ex: Exception) {
      ex.printStackTrace()
      manager.beginTransaction().apply {
        add(this@ContainerDialogFragment, fragmentTagKey.value)
        commitAllowingStateLoss()
      }
    }
  }
}
