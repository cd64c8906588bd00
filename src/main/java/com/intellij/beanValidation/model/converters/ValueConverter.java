/*
 * Treats a bean validation DOM value as plain text and adds completion and navigation based on the
 * return type of the annotation method that BVUtils finds from the convert context.
 * getMethodReturnType unwraps an array return type to its element type and resolves it to a class.
 * For an enum, getVariants lists the constant names, and createReferences builds one reference
 * that maps the text to a field of that enum. For java.lang.Class, references come from a soft
 * Java class reference provider limited by getScope to the value's module. Any other type gets no
 * variants and no references.
 */
package com.intellij.beanValidation.model.converters;

import com.intellij.beanValidation.utils.BVUtils;
import com.intellij.openapi.module.Module;
import com.intellij.openapi.project.Project;
import com.intellij.psi.PsiArrayType;
import com.intellij.psi.PsiClass;
import com.intellij.psi.PsiClassType;
import com.intellij.psi.PsiElement;
import com.intellij.psi.PsiEnumConstant;
import com.intellij.psi.PsiField;
import com.intellij.psi.PsiMethod;
import com.intellij.psi.PsiReference;
import com.intellij.psi.PsiReferenceBase;
import com.intellij.psi.PsiType;
import com.intellij.psi.impl.source.resolve.reference.impl.providers.JavaClassReferenceProvider;
import com.intellij.psi.search.GlobalSearchScope;
import com.intellij.util.xml.ConvertContext;
import com.intellij.util.xml.CustomReferenceConverter;
import com.intellij.util.xml.GenericDomValue;
import com.intellij.util.xml.ResolvingConverter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import org.jetbrains.annotations.NonNls;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class ValueConverter extends ResolvingConverter<String> implements CustomReferenceConverter<String> {
    @Override
    public String fromString(@Nullable @NonNls String s, @NotNull ConvertContext convertContext) {
        // Both conversions pass the text through unchanged, so whether an enum or class name is
        // valid is not decided here.
        return s;
    }

    @Override
    public String toString(@Nullable String value, @NotNull ConvertContext convertContext) {
        return value;
    }

    @NotNull
    @Override
    public Collection<String> getVariants(@NotNull ConvertContext convertContext) {
        final PsiMethod annotationMethod = BVUtils.getAnnotationMethod(convertContext);

        final PsiClass psiClass = getMethodReturnType(annotationMethod);
        if (psiClass != null && psiClass.isEnum()) {
            final List<String> names = new ArrayList<>();

            final PsiField[] fields = psiClass.getFields();
            for (PsiField field : fields) {
                // Only enum constants are counted, so other fields declared in the enum body are
                // not offered for completion.
                if (field instanceof PsiEnumConstant) {
                    names.add(field.getName());
                }
            }
            return names;
        }

        return Collections.emptyList();
    }

    @Override
    public PsiReference @NotNull [] createReferences(final GenericDomValue genericDomValue, final PsiElement psiElement, final ConvertContext convertContext) {
        final PsiMethod annotationMethod = BVUtils.getAnnotationMethod(convertContext);

        final PsiClass psiClass = getMethodReturnType(annotationMethod);

        if (psiClass != null && psiClass.isEnum()) {
            // The second constructor argument makes the reference soft, so a name that matches no
            // field is not reported as unresolved.
            PsiReferenceBase fieldRef = new PsiReferenceBase<PsiElement>(psiElement, true) {
                @Override
                public PsiElement resolve() {
                    final String name = genericDomValue.getStringValue();
                    // Every field of the enum is scanned, not only its constants, so a plain field
                    // with a matching name also resolves; a null string value matches nothing.
                    final PsiField[] fields = psiClass.getFields();
                    for (PsiField field : fields) {
                        if (field.getName().equals(name)) {
                            return field;
                        }
                    }

                    return null;
                }

                @Override
                public Object @NotNull [] getVariants() {
                    // Completion reuses the outer getVariants with the same context, so it offers
                    // exactly the constant names.
                    return ValueConverter.this.getVariants(convertContext).toArray();
                }
            };

            return new PsiReference[]{fieldRef};
        }
        else {
            // A member declared as Class<?>[] is unwrapped to Class by getMethodReturnType, so its
            // text also gets class-name references.
            if (psiClass != null && "java.lang.Class".equals(psiClass.getQualifiedName())) {
                final JavaClassReferenceProvider provider = new JavaClassReferenceProvider() {
                    public GlobalSearchScope getScope(@NotNull Project project) {
                        return ValueConverter.getScope(genericDomValue);
                    }
                };

                // Soft references let an unknown class name stand without an unresolved-reference
                // error.
                provider.setSoft(true);
                return provider.getReferencesByElement(psiElement);
            }
        }
        return PsiReference.EMPTY_ARRAY;
    }

    @Nullable
    private static PsiClass getMethodReturnType(@Nullable PsiMethod annotationMethod) {
        if (annotationMethod == null) {
            return null;
        }

        PsiType returnType = annotationMethod.getReturnType();

        // Only one level of array is unwrapped: for int[][] the component is still an array, so
        // the method returns null.
        if (returnType instanceof PsiArrayType) {
            returnType = ((PsiArrayType)returnType).getComponentType();
        }

        if (returnType instanceof PsiClassType) {
            // Primitive return types fall through to null, as does a class type that cannot be
            // resolved.
            return ((PsiClassType) returnType).resolve();
        }
        return null;
    }

    @Nullable
    protected static GlobalSearchScope getScope(GenericDomValue domValue) {
        final Module module = domValue.getModule();
        // With no module, the scope is null.
        return module == null ? null : GlobalSearchScope.moduleWithDependenciesAndLibrariesScope(module);
    }

}
