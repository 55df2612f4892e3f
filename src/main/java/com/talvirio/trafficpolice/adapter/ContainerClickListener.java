/*
 * Row click handler. It passes the builder's callback the child of the row container whose id
 * equals the row position, along with that position.
 */
package com.talvirio.trafficpolice.adapter;

import android.view.View;
import android.widget.LinearLayout;

class ContainerClickListener implements View.OnClickListener {
    final SubmitFormBuilder builder;
    private final LinearLayout layout;
    private final int position;

    ContainerClickListener(
            final SubmitFormBuilder builder,
            final LinearLayout layout,
            final int position) {
        super();
        this.builder = builder;
        this.layout = layout;
        this.position = position;
    }

    @Override
    public void onClick(final View view) {
        // findViewById returns null when no child carries that id, and the callback then receives
        // null as the view.
        this.builder.callback.onRowClick(this.layout.findViewById(this.position), this.position);
    }
}
