/*
 * Stand-in for MagicIndicator's navigator type (the library is not served by any registry here).
 */
package net.lucode.hackware.magicindicator.abs

interface IPagerNavigator {
    fun onPageSelected(position: Int)
}
