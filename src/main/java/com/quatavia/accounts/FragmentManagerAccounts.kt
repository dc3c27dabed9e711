/*
 * Registers the accounts screens with the base fragment manager. Each enum entry pairs a fragment
 * class with a bar index. From those entries the base class gets a map keyed by class name, a
 * lookup by index, MAIN as the root and one shared container id. The two factory helpers go
 * through createFragment and narrow the result to BaseAccountsFragment.
 */
package com.quatavia.accounts

import androidx.fragment.app.FragmentManager
import com.quatavia.R
import com.quatavia.accounts.fragments.BaseAccountsFragment
import com.quatavia.accounts.fragments.FragmentAccountNotes
import com.quatavia.accounts.fragments.FragmentAccountsChildrenDetails
import com.quatavia.accounts.fragments.FragmentAccountsMain
import com.quatavia.accounts.fragments.FragmentAccountsNotesDetail
import com.quatavia.accounts.fragments.FragmentAccountsPay
import com.quatavia.accounts.fragments.FragmentAccountsTransactions
import com.quatavia.base.BaseFragmentManagerImpl
import com.quatavia.base.ContainerFragment

class FragmentManagerAccounts(
    supportFragmentManager: FragmentManager,
    listener: BaseFragmentManagerImpl.FragmentChangeListener,
) : BaseFragmentManagerImpl(supportFragmentManager, listener) {

    /**
     * Keyed by each entry's getClassName(). associateBy keeps the last entry if two entries share
     * a key.
     */
    override fun initFragmentsMap(): Map<String, ContainerFragment> =
        AccountsFragmentsEnum.values().associateBy { it.getClassName() }

    /**
     * Returns null for any index without an entry in indexesMap, such as 6 or -1.
     */
    override fun getFragmentByIndex(index: Int): ContainerFragment? =
        AccountsFragmentsEnum.indexesMap[index]

    override fun getRootFragmentClass(): ContainerFragment = AccountsFragmentsEnum.MAIN

    override fun getFragmentContainerId(): Int = R.id.container_default_holder
    /**
     * The index is ignored, so every screen is placed in the same holder.
     */
    override fun getFragmentContainerIdWithIndex(index: Int): Int = R.id.container_default_holder

    /**
     * Returns null when createFragment gives null or when the fragment is not a
     * BaseAccountsFragment.
     */
    fun makeTransactionListFragment(): BaseAccountsFragment<*>? =
        createFragment(AccountsFragmentsEnum.TRANSACTIONS, null)?.asFragment() as? BaseAccountsFragment<*>

    fun makeChildrenDetailsFragment(): BaseAccountsFragment<*>? =
        createFragment(AccountsFragmentsEnum.CHILDREN_DETAILS, null)?.asFragment() as? BaseAccountsFragment<*>

    companion object {
        // These values serve both as bar indexes and as indexesMap keys. They do not follow the
        // order of the enum entries: NOTES_DETAIL is the last entry but has index 3.
        const val ACCOUNTS_MAIN_INDEX = 0
        const val NOTES_INDEX = 1
        const val CREATE_PAYMENT_INDEX = 2
        const val NOTES_DETAIL_INDEX = 3
        const val TRANSACTION_INDEX = 4
        const val CHILDREN_DETAILS_INDEX = 5
    }

    enum class AccountsFragmentsEnum(
        private val fragmentClassInstance: Class<*>,
        val barIndex: Int = -1,
    ) : ContainerFragment {
        MAIN(FragmentAccountsMain::class.java, ACCOUNTS_MAIN_INDEX),
        NOTES(FragmentAccountNotes::class.java, NOTES_INDEX),
        CREATE_PAYMENT(FragmentAccountsPay::class.java, CREATE_PAYMENT_INDEX),
        TRANSACTIONS(FragmentAccountsTransactions::class.java, TRANSACTION_INDEX),
        CHILDREN_DETAILS(FragmentAccountsChildrenDetails::class.java, CHILDREN_DETAILS_INDEX),
        NOTES_DETAIL(FragmentAccountsNotesDetail::class.java, NOTES_DETAIL_INDEX);

        override fun getFragmentClass(): Class<*> =
            fragmentClassInstance

        override fun barIndex(): Int = barIndex

        companion object {
            /**
             * Filled once, when the enum's companion is initialised. An entry added to the enum
             * without a line here cannot be reached by index.
             */
            val indexesMap = hashMapOf<Int, ContainerFragment>()

            init {
                indexesMap[ACCOUNTS_MAIN_INDEX] = MAIN
                indexesMap[NOTES_INDEX] = NOTES
                indexesMap[CREATE_PAYMENT_INDEX] = CREATE_PAYMENT
                indexesMap[NOTES_DETAIL_INDEX] = NOTES_DETAIL
                indexesMap[TRANSACTION_INDEX] = TRANSACTIONS
                indexesMap[CHILDREN_DETAILS_INDEX] = CHILDREN_DETAILS
            }
        }
    }
}
