/*
 * Marker subtype of ClassNamesProvider that adds no methods of its own.
 */
package com.mivorio.dev707482.app758172;

public interface ActivityClassNamesProvider extends ClassNamesProvider {
}
