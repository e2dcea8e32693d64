/*
 * Abstract subclass of AbstractHandleTag that declares no members of its own.
 */
package com.alsabex.platform.webcomponent.html;

import com.alsabex.platform.webcomponent.AbstractHandleTag;

public abstract class AbstractInputTag extends AbstractHandleTag {
}
