/*
 * Implements ViewModelShow using only the behaviour inherited from BaseHHViewModelImpl.
 */
package com.quatavia.show

import android.app.Application
import com.quatavia.base.BaseHHViewModelImpl

class ViewModelShowImpl(application: Application) : BaseHHViewModelImpl(application), ViewModelShow {
}
