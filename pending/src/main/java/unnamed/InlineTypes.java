package unnamed;

import java.util.Set;

public abstract class InlineTypes {
   public static final Set inlineTypes = ArraySets.toSet(new InlineType[]{IRGType.TYPE, IResourceType.TYPE, IIconType.TYPE, IStringType.TYPE});

   public static final boolean isInlineType(InlineType gType) {
      gType.getClass();
      return gType.isInline() && inlineTypes.contains(gType);
   }
}
