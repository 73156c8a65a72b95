package app.viewmodel

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider

/** ViewModelProvider of a screen, scoped to that fragment or activity. */
object ViewModelLookup {

    @JvmStatic
    fun of(fragment: Fragment) = ViewModelProvider(fragment)

    @JvmStatic
    fun of(activity: FragmentActivity) = ViewModelProvider(activity)

    @JvmStatic
    fun ofFragment(fragment: Fragment) = ViewModelProvider(fragment)

    @JvmStatic
    fun ofActivity(activity: FragmentActivity) = ViewModelProvider(activity)
}
