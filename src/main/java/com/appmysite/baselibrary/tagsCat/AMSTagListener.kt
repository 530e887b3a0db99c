package com.appmysite.baselibrary.tagsCat

import model.Category

interface AMSTagListener {
    fun onTagClick(tag: Category)

    /** True when a refresh may go ahead without a network connection. */
    fun skipNetworkCheck(): Boolean

    fun onRefresh()
}
