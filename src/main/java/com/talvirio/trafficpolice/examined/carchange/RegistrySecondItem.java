/*
 * Menu item that, when clicked, calls ImageUtils.pickPhoto with its CertificateOfRegistry. Its
 * label and icon resource are passed to ValueItem.
 */
package com.talvirio.trafficpolice.examined.carchange;

import com.talvirio.trafficpolice.utils.ImageUtils;
import com.talvirio.trafficpolice.widget.ValueItem;

class RegistrySecondItem extends ValueItem {
    final CertificateOfRegistry registry;

    RegistrySecondItem(CertificateOfRegistry registry, String name, int imageResId) {
        super(name, imageResId);
        this.registry = registry;
    }

    public void onClick() {
        ImageUtils.pickPhoto(this.registry);
    }
}
