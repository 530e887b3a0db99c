/*
 * Implemented by the host to receive category, arrow and timeout events.
 */
package com.appmysite.baselibrary.tagsCat

import model.Category

interface AMSCategoryListener {
    fun onCategoryClick(category: Category)

    fun onArrowClick(category: Category)

    fun onTimeOut()
}
