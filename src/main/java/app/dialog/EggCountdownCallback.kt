/*
 * Acts as one callback whose branch is fixed by the mode given at construction. Mode 0 handles a
 * failed draw. Mode 1 takes a Long counter and moves the hammer view. Any other mode takes a Long
 * counter and updates a countdown label. Every branch works on the owning EggDialog's binding or
 * its shared clicked flag, and invoke always returns Unit.
 */
package app.dialog

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import live.dimo.iDimo.common.isRtl
import live.dimo.iDimo.common.showToast

class EggCountdownCallback(
  private val owner: EggDialog,
  private val mode: Int
) : Function1<Any?, Any?> {
  override fun invoke(p1: Any?): Any? {
    when (mode) {
      // Draw request failed: allow another click
      0 -> run {
        val error = p1 as Throwable
        // Clearing the flag lets both the hammer movement and a new egg click resume.
        owner.clicked.value.set(false)
        showToast(error.message)
      }
      // Moves the hammer from egg to egg until one is clicked
      1 -> run {
        val aLong = p1 as Long
        with(owner.binding) {
          // The hammer stops cycling once the flag is set by an egg click, so it stays on the
          // chosen egg.
          if (ivHammer.visibility != View.GONE && !owner.clicked.value.get()) {
            run {
              // The counter modulo 3 cycles eggs 0, 1, 2, so a counter of 7 picks egg 1. A
              // negative counter falls to the else branch and picks egg 0.
              val time = aLong % 3
              val it = when (time.toInt()) {
                0 -> ivEgg0
                1 -> ivEgg1
                2 -> ivEgg2
                else -> ivEgg0
              }
              // The current constraint params are copied, changed and assigned back. In RTL the
              // hammer aligns to the egg's start edge, otherwise to its end edge.
              ivHammer.layoutParams =
                ConstraintLayout.LayoutParams(ivHammer.layoutParams as ConstraintLayout.LayoutParams).also { lp ->
                  lp.topToTop = it.id
                  if (isRtl()) {
                    lp.startToStart = it.id
                  } else {
                    lp.endToEnd = it.id
                  }
                }
              
            }
          }
        }
      }
      // Countdown; closes the dialog after 10 seconds
      else -> run {
        val aLong = p1 as Long
        with(owner.binding) {
          // A counter of 3 shows "7s".
          tvCount.setText(""+(10 - aLong)+"s")
          
          // Only the exact value 10 triggers the close button; later values only keep updating the
          // label.
          if (aLong == 10L){
            llClose.performClick()
          }
          
        }
      }
    }
    return Unit
  }
}
