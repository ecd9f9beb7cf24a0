package app.tasks

import app.pager.TabItem

/** A page of the home pager: its tab (HomeScreenContent's pages are the home screen's tabs). */
typealias TabState = TabItem
