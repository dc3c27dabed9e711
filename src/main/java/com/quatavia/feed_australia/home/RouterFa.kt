/*
 * Declares no members; RouterFaImpl implements it together with BaseRouter.
 */
package com.quatavia.feed_australia.home

interface RouterFa {
}
