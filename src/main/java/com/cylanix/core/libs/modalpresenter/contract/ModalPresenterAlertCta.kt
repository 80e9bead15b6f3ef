/*
 * Declares an empty action type, with no fields, used for the actions in
 * ModalPresenterAlertConfig.
 */
package com.cylanix.core.libs.modalpresenter.contract

class ModalPresenterAlertCta
