/*
 * Pairs a type id with the URL of its view model file; ViewModelProvider is a holder whose fields
 * are set only in its constructor and returned unchanged by the getters.
 */
package com.soldarex.uidesigner.properties;

import java.net.URL;

public interface IViewModelProvider {

    public URL getViewModel();

    public String getTypeId();

    public static class ViewModelProvider implements IViewModelProvider {
        private String typeId;
        private URL viewModel;

        public ViewModelProvider(String typeId, URL viewModelFileURL) {
            this.typeId = typeId;
            this.viewModel = viewModelFileURL;
        }

        @Override
        public URL getViewModel() {
            return viewModel;
        }

        @Override
        public String getTypeId() {
            return typeId;
        }

    }

}
