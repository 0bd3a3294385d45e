/*
 * Supplies ViewPager2 with ten pages, each an EditorTattooFragment built from its own position
 * index. Every branch of createFragment calls the same factory with the position, so the when
 * block and the fallback return give the same result. Position 9 has no branch and is served by
 * the fallback. FragmentStateAdapter calls createFragment as pages are needed and keeps their
 * state, so what each page shows depends only on the index passed to newInstance.
 */
package zenrolix.tattoodesign.tattoapp.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

import zenrolix.tattoodesign.tattoapp.fragment.EditorTattooFragment

class EditorFragmentPagerAdapter(fragmentActivity: FragmentActivity) :
    FragmentStateAdapter(fragmentActivity) {
    private var i = 0

    /**
     * Positions 0 to 8 return from their own branch; for any other position fragment is still null
     * and the Elvis expression builds it, e.g. position 9 gives newInstance(9).
     */
    override fun createFragment(position: Int): Fragment {
        var fragment: Fragment? = null
        when (position) {
            0 -> {
                fragment = EditorTattooFragment.newInstance(position)
                return fragment
            }
            1 -> {
                fragment = EditorTattooFragment.newInstance(position)
                return fragment
            }
            2 -> {
                fragment = EditorTattooFragment.newInstance(position)
                return fragment
            }
            3 -> {
                fragment = EditorTattooFragment.newInstance(position)
                return fragment
            }
            4 -> {
                fragment = EditorTattooFragment.newInstance(position)
                return fragment
            }
            5 -> {
                fragment = EditorTattooFragment.newInstance(position)
                return fragment
            }
            6 -> {
                fragment = EditorTattooFragment.newInstance(position)
                return fragment
            }
            7 -> {
                fragment = EditorTattooFragment.newInstance(position)
                return fragment
            }
            8 -> {
                fragment = EditorTattooFragment.newInstance(position)
                return fragment
            }
        }
        return fragment ?: EditorTattooFragment.newInstance(position)
    }

    /**
     * Fixed at 10, so valid positions run from 0 to 9.
     */
    override fun getItemCount(): Int {
        return 10
    }
}
