/*
 * Marker interface with no methods; BasePresenter bounds its view type by it.
 */
package com.dalrifen.supe.ui;

public interface IView {
}
