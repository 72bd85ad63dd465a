package holder

import jp.co.norladex.elnolio.ui.home.HomeFragment

/**
 * The home screen MainActivity hands login results on to (set by HomeFragment while it is shown;
 * kind 22 is that registration).
 */
class HomeFragmentHolder(@JvmField val homeFragment: HomeFragment, @JvmField val kind: Int = 0)
