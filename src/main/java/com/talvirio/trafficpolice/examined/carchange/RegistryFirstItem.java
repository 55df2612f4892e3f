/*
 * Menu item that, when clicked, calls ImageUtils.takePhoto with its CertificateOfRegistry. The
 * name and image resource go to ValueItem.
 */
package com.talvirio.trafficpolice.examined.carchange;

import com.talvirio.trafficpolice.utils.ImageUtils;
import com.talvirio.trafficpolice.widget.ValueItem;

class RegistryFirstItem extends ValueItem {
    final CertificateOfRegistry registry;

    RegistryFirstItem(CertificateOfRegistry registry, String name, int imageResId) {
        super(name, imageResId);
        this.registry = registry;
    }

    public void onClick() {
        ImageUtils.takePhoto(this.registry);
    }
}
