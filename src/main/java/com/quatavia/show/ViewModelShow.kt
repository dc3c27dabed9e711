/*
 * Declares the show screen's view model type with nothing beyond the base interface.
 */
package com.quatavia.show

import com.quatavia.base.BaseHHViewModelInterface

interface ViewModelShow : BaseHHViewModelInterface
