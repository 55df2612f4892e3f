/*
 * Holds the title and content text views of one article detail row, tied to the adapter that owns
 * it.
 */
package com.talvirio.trafficpolice.adapter;

import android.widget.TextView;

class ArticleDetailViewHolder {

    TextView content;

    TextView title;

    final AdapterArticleDetail owner;

    ArticleDetailViewHolder(AdapterArticleDetail owner) {
        this.owner = owner;
    }
}
