/*
 * Gender-choice callback with a code and a label; override to receive it.
 */
package cn.cylatix.move.customer.dialog

open class OnGenderSelectListener {

    open fun onGenderSelect(gender : Int, genderText : String) {

    }
}
