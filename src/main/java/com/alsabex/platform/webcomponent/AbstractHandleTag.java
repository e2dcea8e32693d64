/*
 * Abstract base that adds nothing to the validation-attribute tag it extends.
 */
package com.alsabex.platform.webcomponent;

public abstract class AbstractHandleTag extends AbstractValidateTag {
    
}
