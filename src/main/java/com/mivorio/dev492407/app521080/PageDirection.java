/*
 * Two-value enum naming a page move, either to the previous page or to the next.
 */
package com.mivorio.dev492407.app521080;

enum PageDirection {
		TO_PREVIOUS, TO_NEXT;
}
