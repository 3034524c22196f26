package com.alnolio.app.activity

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.alnolio.app.fragment.SearchResultFragment

/**
 * Goods search results for the word in the "searchText" extra (empty when the link gave a category,
 * "searchCid", instead), in the same result list as the search screen.
 */
class SearchListActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val container = FrameLayout(this)
        container.id = View.generateViewId()
        setContentView(container)
        title = intent.getStringExtra("searchText") ?: "搜索"
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(container.id, SearchResultFragment.instance(intent.getStringExtra("searchText") ?: ""))
                .commit()
        }
    }
}
