/*
 * Sealed parent of the external educate actions, itself an EducateAction.
 */
package com.quatavia.educate

sealed class ExternalEducateAction : EducateAction()
