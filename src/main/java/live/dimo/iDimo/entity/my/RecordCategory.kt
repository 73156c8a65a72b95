/*
 * Lists transaction record categories, each pairing a string resource for its label with a data
 * value string.
 */
package live.dimo.iDimo.entity.my

import live.dimo.iDimo.R

/**
 * dataValue need not equal the constant's name; CHIEF_TITLE's, for example, is "1", so name and
 * dataValue can't stand in for each other.
 */
enum class RecordCategory (val strResId: Int, val dataValue: String){
    ALL(R.string.transaction_category_all,"ALL"),
    GIFT(R.string.transaction_category_gift,"GIFT"),
    KINGDOM(R.string.transaction_category_kingdom,"KINGDOM"),
    GAME(R.string.transaction_category_game,"GAME"),
    CM(R.string.transaction_category_activity,"CM"),
    PRIZE(R.string.transaction_category_reward,"PRIZE"),

    RECHARGE(R.string.transaction_category_recharge,"RECHARGE"),
    WITHDRAWAL(R.string.transaction_category_withdrawal,"WITHDRAWAL"),
    REFUND(R.string.transaction_category_refund,"WITHDRAWAL"),

    SEND_DIAMOND(R.string.transaction_category_send_diamond,"SEND_DIAMOND"),
    RECV_DIAMOND(R.string.transaction_category_recv_diamond,"RECV_DIAMOND"),

    CHIEF_SEND(R.string.transaction_category_chief_send,"CHIEF_SEND"),
    CHIEF_RECV(R.string.transaction_category_chief_recv,"CHIEF_RECV"),

    TRIBAL_CHIEF_SEND(R.string.transaction_category_tribal_chief_send,"TRIBAL_CHIEF_SEND"),
    FAMILY_CHIEF_RECV(R.string.transaction_category_family_chief_send,"FAMILY_CHIEF_SEND"),

    /**
     * The three title categories use short numeric strings as data values instead of their names.
     */
    CHIEF_TITLE(R.string.transaction_category_chief_title,"1"),
    TRIBE_TITLE(R.string.transaction_category_tribe_title,"2"),
    FAMILY_TITLE(R.string.transaction_category_family_title,"3"),
}
