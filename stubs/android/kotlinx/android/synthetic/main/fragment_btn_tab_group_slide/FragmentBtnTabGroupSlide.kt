/*
 * Stand-in for the code that Kotlin Android Extensions generates for layout fragment_btn_tab_group_slide
 * (its compiler plugin cannot run in this Maven build): the views of that layout, looked up in a
 * fragment's view.
 */
package kotlinx.android.synthetic.main.fragment_btn_tab_group_slide

import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.jdh.oem.R
import net.lucode.hackware.magicindicator.MagicIndicator

val Fragment.viewPager: ViewPager?
    get() = view?.findViewById(R.id.viewPager)

val Fragment.magicIndicator: MagicIndicator?
    get() = view?.findViewById(R.id.magicIndicator)
