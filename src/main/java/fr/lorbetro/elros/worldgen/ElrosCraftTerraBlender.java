/*
 * TerraBlender entry point that registers the elven forest region once TerraBlender has
 * initialized.
 */
package fr.lorbetro.elros.worldgen;

import terrablender.api.Regions;
import terrablender.api.TerraBlenderApi;

public class ElrosCraftTerraBlender implements TerraBlenderApi {
    @Override
    public void onTerraBlenderInitialized() {
        Regions.register(new ElvenForestRegion());
    }
}
